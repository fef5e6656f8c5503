/*
 * Sends one dongtai action. getDongtaiDo shows loading, calls DONGTAI_DO with all four arguments
 * on an IO thread and handles the reply on the main thread. Accepted replies tagged "dongtaiDo" go
 * to onDongtaiDoSuccess.
 */
package rx.com.chidao.presentation.presenter.Find;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class DongTaiDoPresenterImpl extends MainAbstractPresenter implements DongTaiDoPresenter {

    private static final String TAG = DongTaiDoPresenterImpl.class.getName();
    private Activity activity;
    private DongtaiDoView mDongtaiDoView = null;

    public DongTaiDoPresenterImpl(Activity activity,
                                  DongtaiDoView dongtaiDoView) {
        super(activity, dongtaiDoView);
        this.activity = activity;
        this.mDongtaiDoView = dongtaiDoView;
    }

    @Override
    public void getDongtaiDo(String queryType, String type, String dataId, String content) {
        mDongtaiDoView.showLoading("正在加载中...");
        // Non-NORMAL replies stop in the inherited onBaseSuccess, so the view hears only of
        // accepted actions.
        ApiManager.getApiInstance().getJkApiService()
                .DONGTAI_DO(queryType, type, dataId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "dongtaiDo"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        // The tag must stay equal to the one used in getDongtaiDo, because unknown tags fall
        // through silently.
        switch (method) {
            case "dongtaiDo":
                mDongtaiDoView.onDongtaiDoSuccess(data);
                break;
            default:
                break;
        }
    }

}
