package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import android.app.Activity;

import com.cd.openlib.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class FragmentDetailsPresenterImpl extends MainAbstractPresenter  implements FragmentDetailsPresenter{

    private Activity activity;
    private static final String TAG = FragmentDetailsPresenterImpl.class.getName();

        private FragmentDetailsPresenter.View mView = null;
        private int mPage = 1;

        public List<Object>  mItems = new ArrayList<>();

        public FragmentDetailsPresenterImpl(Activity activity, FragmentDetailsPresenter.View view){
            super(activity,view);
            this.activity = activity;
            this.mView = view;
            // mItems now refers to the view's own list, replacing the ArrayList above, so clear()
            // on refresh empties what the view holds.
            mItems = mView.getItems();
        }

        static final String EXAM_ZUODA_DYNAMIC = "examZuodaDynamic";
        @Override
        public void getExamZuodaDynamic(String queryType, String dataId) {
            {
                // A refresh resets only when the network is available; an offline refresh keeps
                // the current items. Any other request starts again at page 1. Load-more advances only when
                // not refreshing, for example page 3 becomes 4, asking for items 61 to 80.
                if (mView.isRefreshing() && NetworkUtil.isAvailable(activity)) {
                    mItems.clear();
                    mPage = 1;
                } else if (!mView.isRefreshing() && mView.isLoadMore()) {
                    mPage++;
                } else {
                    mPage = 1;
                }

                mView.showLoading("正在加载中...");
                // The page size is fixed at 20 and pages are counted from 1.
                ApiManager.getApiInstance().getJkApiService()
                        .EXAM_ZUODA_DYNAMIC(queryType,dataId,String.valueOf(20),String.valueOf(mPage))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,EXAM_ZUODA_DYNAMIC),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // The page counter is left as it is on success.
            switch (tag){
                case EXAM_ZUODA_DYNAMIC:
                    mView.onSuccess(result);
                    break;
            }
        }

    @Override
    public void onFailed(Throwable e) {
        super.onFailed(e);
        if (mView != null) {
            // A failed load-more steps back a page, so the next load-more asks for the failed page
            // again. Both the refresh and load-more indicators are then stopped.
            if (mPage > 1) {
                mPage--;
            }
            mView.setDataRefresh(false);
            mView.loadMore(false);
        }
    }
}
