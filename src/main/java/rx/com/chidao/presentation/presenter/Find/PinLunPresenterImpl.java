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

public class PinLunPresenterImpl extends MainAbstractPresenter implements PinLunPresenter {

    private static final String TAG = PinLunPresenterImpl.class.getName();
    private PLView mView = null;
    private Activity activity;

    /**
     * Page sent with each request; starts at 1 and goes back to 1 on refresh.
     */
    private int mPage = 1;

    public List<Object> mItems = new ArrayList<>();

    public PinLunPresenterImpl(Activity activity,
                               PLView plView) {
        super(activity, plView);
        this.activity = activity;
        this.mView = plView;
        // Holds the view's own list, so clearing it empties what the view shows.
        mItems = mView.getItemsP();
    }

    @Override
    public void getHudongPinglun(String queryType) {
        // A refresh only clears the list and restarts at page 1 while the network is up, so an
        // offline refresh keeps the old items. Load-more moves to the next page first. Any
        // other request (new filter, reload after an action) starts again at page 1.
        if (mView.isRefreshingP() && NetworkUtil.isAvailable(activity)) {
            mItems.clear();
            mPage = 1;
        } else if (!mView.isRefreshingP() && mView.isLoadMoreP()) {
            mPage++;
        } else {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .HUDONG_PINLUN(queryType, String.valueOf(20), String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "hudongPinglun"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        switch (method) {
            case "hudongPinglun":
                mView.onPLSuccess(data);
                break;
            default:
                break;
        }
    }

    /**
     * After a failure both flags are cleared. A failed load-more steps back a page, so the next
     * load-more asks for the page that failed again.
     */
    @Override
    public void onFailed(Throwable e) {
        super.onFailed(e);
        if (mView != null) {
            if (mPage > 1) {
                mPage--;
            }
            mView.setDataRefreshP(false);
            mView.loadMoreP(false);
        }
    }

}
