/*
 * Requests update data from the API service off the main thread and passes the reply to the view
 * on the main thread. onSuccess forwards only results tagged "preUpdate".
 */
package rx.com.chidao.presentation.presenter.Upload;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class AppPresenterImpl extends AbstractPresenter implements AppPresenter {

    private static final String TAG = AppPresenterImpl.class.getName();
    private Activity activity;
    private UpdataView mUpdataView;

    public AppPresenterImpl(Activity activity, UpdataView upView) {
        super(activity, upView);
        this.activity = activity;
        this.mUpdataView = upView;
    }

    @Override
    public void Updata(){

        // No parameters are sent, and the result is tagged "preUpdate" so that the two-argument
        // onSuccess can recognise it.
        ApiManager.getApiInstance().getJkApiService().UPDATE()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"preUpdate"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String requestId) {
        switch (requestId) {
            case "preUpdate":
                // This calls the one-argument overload below, not this method, so there is no
                // recursion.
                onSuccess(baseList);
                break;

        }
    }

    public void onSuccess(BaseList course) {
        mUpdataView.UpdataSuccess(course);
    }

}
