/*
 * Contract for a paged follow list: the presenter reads refresh and load-more state from its view,
 * and the view supplies the item list, the refresh and load-more controls and the success
 * callback.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface FollowListPresenter extends BasePresenter {
    interface FollowListView extends BaseView {
        void loadMore(boolean isEnable);
        void setDataRefresh(boolean isRefreshing);
        void notifyDataSetChanged();
        boolean isRefreshing();
        boolean isLoadMore();
        Items getItems();
        void onSuccess(BaseList baseList);
    }
    void getFollowList(String queryType, String type);
}
