/*
 * Contract for a paged list of follow entries. GuanZhuPresenterImpl reads the view's refresh and
 * load-more flags to choose the page, and it clears the item list from getItemsG on an online
 * refresh. After a failure it resets both flags through setDataRefreshG and loadMoreG.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface GuanZhuPresenter extends BasePresenter {
    void getHudongGuanzhu(String queryType);

    interface GZView extends BaseView {
        void notifyDataSetChangedG();

        void onGSuccess(BaseList baseList);

        Items getItemsG();

        boolean isLoadMoreG();

        void loadMoreG(boolean loadMore);

        boolean isRefreshingG();

        void setDataRefreshG(boolean refresh);
    }
}
