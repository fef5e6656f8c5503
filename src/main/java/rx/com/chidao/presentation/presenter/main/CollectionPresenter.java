/*
 * Contract for a paged list. The view exposes its Items and its refresh and load-more states,
 * which the presenter reads to pick a page. It also accepts calls to switch those states off, and
 * getrenwuCollection starts a request.
 */
package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface CollectionPresenter extends BasePresenter {
    interface CollectionView extends BaseView{
        void onCollectionSuccess(BaseList baseList);
        Items getItemsCollection();
        boolean isRefreshingCollection();
        boolean isLoadMoreCollection();
        void loadMoreCollection(boolean isEnable);
        void setDataRefreshCollection(boolean isRefreshing);
        void notifyDataSetChangedCollection();
    }
    void getrenwuCollection();
}
