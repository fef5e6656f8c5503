/*
 * Declares the contract for a paged exam zuoda dynamic list. The view reports whether a refresh or
 * a load-more is under way, exposes its item list, stops its indicators, takes each result and is
 * told to redraw.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface FragmentDetailsPresenter extends BasePresenter {
    void getExamZuodaDynamic(String queryType, String dataId);
    interface View extends BaseView {
        boolean isRefreshing();
        boolean isLoadMore();
        void setDataRefresh(boolean refresh);
        void loadMore(boolean loadMore);
        Items getItems();
        void onSuccess(BaseList mList);
        void notifyDataSetChanged();
    }
}
