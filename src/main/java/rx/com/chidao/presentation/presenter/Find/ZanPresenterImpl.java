package rx.com.chidao.presentation.presenter.Find;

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
 * Paged presenter for the hudongDianzan list. It tracks the page number and the item list shared
 * with the view.
 */
public class ZanPresenterImpl extends MainAbstractPresenter implements ZanPresenter
{
    private static final String TAG = ZanPresenterImpl.class.getName();
    private Activity activity;
    private ZanPresenter.ZView mView = null;
    /**
     * The next page to request. It starts at 1 and goes back to 1 on refresh.
     */
    private int mPage = 1;
    public List<Object> mItems = new ArrayList<Object>();

    public ZanPresenterImpl(Activity activity, ZanPresenter.ZView mView)
    {
        super(activity, mView);
        this.activity = activity;
        this.mView = mView;
        // Replaces the empty list above with the view's own list, so clear() acts on the list the
        // view returns.
        mItems = mView.getItemsZ();
    }

    @Override
    public void getHudongDianzan(String queryType)
    {
        // Data is dropped only when the network is up, so a refresh while offline keeps the
        // current items. Any request other than load-more starts again at page 1.
        if (mView.isRefreshingZ() && NetworkUtil.isAvailable(activity))
        {
            mItems.clear();
            mPage = 1;
        }
        else if (!mView.isRefreshingZ() && mView.isLoadMoreZ())
        {
            // Advances before the request. For example, page 1 loaded, then load-more asks for
            // page 2 with 20 per page.
            ++mPage;
        }
        else
        {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .HUDONG_DIANZAN(queryType, String.valueOf(20), String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "hudongDianzan"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag)
    {
        switch (tag)
        {
            // Must match the tag passed in getHudongDianzan. Any other tag is ignored.
            case "hudongDianzan":
                mView.onZSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e)
    {
        super.onFailed(e);
        if (mView != null)
        {
            // A failed load-more steps back a page, so the next load-more asks for it again.
            if (mPage > 1)
            {
                mPage--;
            }
            mView.setDataRefreshZ(false);
            mView.loadMoreZ(false);
        }
    }

}
