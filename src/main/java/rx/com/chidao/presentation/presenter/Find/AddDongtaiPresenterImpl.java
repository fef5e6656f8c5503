/*
 * Uploads a dongtai post as a multipart request. getAddDongtai shows loading and passes every
 * argument unchanged to ADD_DONGTAI on an IO thread. The reply is observed on the main thread. It
 * goes through the inherited onBaseSuccess, so only a NORMAL code reaches onSuccess, which routes
 * the "addDongtai" tag to the view.
 */
package rx.com.chidao.presentation.presenter.Find;

import android.app.Activity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class AddDongtaiPresenterImpl extends MainAbstractPresenter implements AddDongtaiPresenter {

    private static final String TAG = AddDongtaiPresenterImpl.class.getName();
    private Activity activity;
    private AddDongtaiView mAddDongtaiView = null;

    public AddDongtaiPresenterImpl(Activity activity,
                                   AddDongtaiView addDongtaiView) {
        super(activity, addDongtaiView);
        this.activity = activity;
        this.mAddDongtaiView = addDongtaiView;
    }

    @Override
    public void getAddDongtai(String queryType, String categoryId, String content, MultipartBody.Part file, MultipartBody.Part file1,
                              Map<String, RequestBody> stringRequestBodyMap) {
        mAddDongtaiView.showLoading("正在加载中...");
        // The parts and the map are passed through as given; building them is left to the caller.
        ApiManager.getApiInstance().getJkApiService()
                .ADD_DONGTAI(queryType, categoryId, content, file, file1, stringRequestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "addDongtai"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        // Only the "addDongtai" tag reaches the view; it must stay equal to the tag used in
        // getAddDongtai.
        switch (method) {
            case "addDongtai":
                mAddDongtaiView.onAddDongtaiSuccess(data);
                break;
            default:
                break;
        }
    }

}
