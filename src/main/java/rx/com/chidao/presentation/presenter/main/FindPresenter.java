package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface FindPresenter extends BasePresenter {
    interface DongtaiHomeView extends BaseView{
        void onSuccess(BaseList baseList);
        Items getItems();
        boolean isRefreshing();
        boolean isLoadMore();
        void loadMore(boolean isEnable);
        void setDataRefresh(boolean isRefreshing);
        void notifyDataSetChanged();
    }
    /**
     * queryType, categoryId and lookType go to the request unchanged. The page is tracked by the
     * presenter, not passed in.
     */
    void getDongtaiHome(String queryType, String categoryId, String lookType);
}
