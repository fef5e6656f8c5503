/*
 * Loads the DONGTAI_HOME list in pages of 20, filtered by three caller-supplied values. It works
 * on the view's own Items list. getDongtaiHome picks the page from the view's refresh and
 * load-more flags and clears the list on an online refresh. It subscribes on an IO thread, with
 * results observed on the main thread. onSuccess forwards the "dongtaiHome" result to the view,
 * and onFailed rolls back a failed page step and turns off refresh and load more.
 */
package rx.com.chidao.presentation.presenter.main;

import android.app.Activity;

import com.cd.openlib.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class FindPresenterImpl extends MainAbstractPresenter implements FindPresenter {
    private static final String TAG =FindPresenterImpl.class.getName();
    private Activity activity;
    private DongtaiHomeView mView =null;
    private int mPage =1;
    //集合类,存放数据
    public List<Object> mItems =new ArrayList<>();

    public FindPresenterImpl(Activity activity, DongtaiHomeView dongtaiHomeView) {
        super(activity, dongtaiHomeView);
        this.activity =activity;
        this.mView =dongtaiHomeView;
        // Sharing the view's Items means mItems.clear() empties the displayed list directly.
        mItems =mView.getItems();
    }

    @Override
    public void getDongtaiHome(String queryType, String categoryId, String lookType) {
        //下拉刷新界面, mItems为空，那么页面为1
        if (mView.isRefreshing()&& NetworkUtil.isAvailable(activity)){
            mItems.clear();
            mPage =1;
        }//默认mPage为1，上拉加载更多，页面加1
        else if (!mView.isRefreshing()&& mView.isLoadMore()){
            mPage++;
        } else {
            // This runs when neither flag is set, or when refreshing offline. In the offline case
            // the page resets but the old items are kept.
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        // The three filter values go unchanged ahead of the fixed 20 and mPage. A filter change
        // without refresh or load more therefore restarts at page 1.
        ApiManager.getApiInstance().getJkApiService()
                .DONGTAI_HOME(queryType, categoryId, lookType, String.valueOf(20), String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"dongtaiHome"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "dongtaiHome":
                mView.onSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // After a failure the refresh indicator is stopped and load more disabled; a failed load
        // more asks for the same page next time.
        super.onFailed(e);
        if (mView !=null){
            // For example, after a failed load more from page 4 to 5, mPage returns to 4. The next
            // load more asks for 5 again.
            if (mPage >1){
                mPage--;
            }
            mView.setDataRefresh(false);
            mView.loadMore(false);
        }
    }
}
