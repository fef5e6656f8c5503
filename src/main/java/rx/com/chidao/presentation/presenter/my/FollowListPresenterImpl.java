/*
 * Loads the follow list twenty rows per page and keeps the page number across calls. getFollowList
 * picks the page from the view's refresh and load-more flags, shows loading and requests that page
 * on an IO thread. The reply comes back on the main thread under the tag "followList", and
 * onSuccess hands it to the view. On error, onFailed steps the page back and stops both
 * indicators.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import com.cd.openlib.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * 关注列表，分页加载
 */

public class FollowListPresenterImpl extends MainAbstractPresenter implements FollowListPresenter{
    private static final String TAG = FollowListPresenterImpl.class.getName();
    private Activity activity;
    private FollowListView mView = null;
    /**
     * Page last requested, starting at 1; load more raises it and onFailed lowers it again.
     */
    private int mPage = 1;
    public List<Object> mItems = new ArrayList<>();

    public FollowListPresenterImpl(Activity activity, FollowListView view) {
        super(activity, view);
        this.activity = activity;
        this.mView = view;
        // mItems now holds whatever the view's getItems returns, so the refresh branch clears that
        // list.
        mItems = mView.getItems();
    }
    @Override
    public void getFollowList(String queryType, String type) {
        // Refresh with network drops old rows and restarts at page 1. Load more without refresh
        // advances one page: page 3 becomes 4, which asks for rows 61–80. In every other case the
        // request starts again at page 1, without clearing.
        if (mView.isRefreshing() && NetworkUtil.isAvailable(activity)) {
            mItems.clear();
            mPage = 1;
        } else if (!mView.isRefreshing() && mView.isLoadMore()) {
            mPage++;
        } else {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().FOLLOW_LIST(queryType, type, String.valueOf(20), String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                        onBaseSuccess(basePresentList, "followList"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "followList":
                mView.onSuccess(baseList);
                break;
            default:
                break;
        }
    }
    @Override
    public void onFailed(Throwable e) {
        super.onFailed(e);
        if (mView != null) {
            // Undo the load-more step so the next attempt asks for the same page: a failed page 4
            // leaves mPage at 3, and the next load more asks for 4 again. Page 1 is never lowered.
            if (mPage > 1) {
                mPage--;
            }
            mView.setDataRefresh(false);
            mView.loadMore(false);
        }
    }
}
