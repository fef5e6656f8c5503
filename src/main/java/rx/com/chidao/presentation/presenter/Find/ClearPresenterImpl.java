/*
 * Sends a clear request. getDongtaiEmpty shows loading, calls HUDONG_CLEAR on an IO thread and
 * handles the reply on the main thread. The inherited onBaseSuccess filters the reply by code, and
 * onSuccess routes the "dongtaiEmpty" tag to onClearSuccess.
 */
package rx.com.chidao.presentation.presenter.Find;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class ClearPresenterImpl extends MainAbstractPresenter implements ClearPresenter {

    private static final String TAG = ClearPresenterImpl.class.getName();
    private Activity activity;
    private DongtaiEmptyView mDongtaiEmptyView = null;

    public ClearPresenterImpl(Activity activity,
                              DongtaiEmptyView dongtaiEmptyView) {
        super(activity, dongtaiEmptyView);
        this.activity = activity;
        this.mDongtaiEmptyView = dongtaiEmptyView;
    }

    @Override
    public void getDongtaiEmpty(String queryType, String type) {
        mDongtaiEmptyView.showLoading("正在加载中...");
        // Both arguments go to the API service unchanged. Failures end in the inherited onFailed,
        // which hides loading.
        ApiManager.getApiInstance().getJkApiService()
                .HUDONG_CLEAR(queryType, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "dongtaiEmpty"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        // The tag here must match the one passed in getDongtaiEmpty, or the view is never told.
        switch (method) {
            case "dongtaiEmpty":
                mDongtaiEmptyView.onClearSuccess(data);
                break;
            default:
                break;
        }
    }

}
