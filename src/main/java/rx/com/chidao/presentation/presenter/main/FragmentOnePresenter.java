package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface FragmentOnePresenter extends BasePresenter {
    interface View extends BaseView {

        void onSuccess(BaseList baseList);
        Items getItems();
        boolean isRefreshing();
        boolean isLoadMore();
        void loadMore(boolean isEnable);
        void setDataRefresh(boolean isRefreshing);
        void notifyDataSetChanged();
    }

    /**
     * The five values are forwarded unchanged, next to the presenter's own page size of 20 and
     * page counter.
     */
    void getCourseHome(String queryType, String type, String sortType,
	String categoryId, String keyword);

}
