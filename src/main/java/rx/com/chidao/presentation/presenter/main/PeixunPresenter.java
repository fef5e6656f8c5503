/*
 * Contract for a paged training-plan list. The view exposes its Items and its refresh and
 * load-more states, which the presenter reads to choose a page, and accepts calls to switch them
 * off. getPeixunJihua starts a request.
 */
package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface PeixunPresenter extends BasePresenter {
    interface PeixunJihuaView extends BaseView{
        void onPeixunJihuaSuccess(BaseList baseList);
        Items getItemsPeixunJihua();
        boolean isRefreshingPeixunJihua();
        boolean isLoadMorePeixunJihua();
        void loadMorePeixunJihua(boolean isEnable);
        void setDataRefreshPeixunJihua(boolean isRefreshing);
        void notifyDataSetChangedPeixunJihua();
    }
    void getPeixunJihua();
}
