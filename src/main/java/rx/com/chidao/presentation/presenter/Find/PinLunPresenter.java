/*
 * Contract for a paged list of comment entries. PinLunPresenterImpl uses the view's refresh and
 * load-more flags to pick the page, and it clears the list from getItemsP on an online refresh. On
 * failure it resets both flags through setDataRefreshP and loadMoreP.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface PinLunPresenter extends BasePresenter {
    void getHudongPinglun(String queryType);

    interface PLView extends BaseView {
        void notifyDataSetChangedP();

        void onPLSuccess(BaseList baseList);

        Items getItemsP();

        boolean isLoadMoreP();

        void loadMoreP(boolean loadMore);

        boolean isRefreshingP();

        void setDataRefreshP(boolean refresh);
    }
}
