/*
 * Contract for a paged list requested by query type. ZView exposes its item list, flags for
 * refresh and load-more with setters for each, a success callback and a data-changed notification.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface ZanPresenter extends BasePresenter {
    void getHudongDianzan(String queryType);

    interface ZView extends BaseView {
        void notifyDataSetChangedZ();

        void onZSuccess(BaseList baseList);

        Items getItemsZ();

        boolean isLoadMoreZ();

        void loadMoreZ(boolean loadMore);

        boolean isRefreshingZ();

        void setDataRefreshZ(boolean refresh);
    }
}
