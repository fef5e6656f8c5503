/*
 * Sends the logout request and returns the reply to the view. getLoginExit shows loading, calls
 * LOGIN_EXIT with no arguments on an IO thread, observes on the main thread and hands the result
 * to onBaseSuccess tagged "outLogin". onSuccess routes that tag to onLoginExitSuccess, and errors
 * go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/*
*退出登录 
 */
public class LoginExitPresenterImpl extends MainAbstractPresenter implements LoginExitPresenter {
   private static final String TAG = LoginExitPresenterImpl.class.getName();
    private Activity activity;
    private LoginExitView mLoginExitView = null;

    public LoginExitPresenterImpl(Activity activity, LoginExitView view) {
        super(activity, view);
        this.activity = activity;
        this.mLoginExitView = view;
    }

    @Override
    public void getLoginExit() {
        mLoginExitView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().LOGIN_EXIT()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"outLogin")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // The tag here is "outLogin", not a name taken from the method, and it must match the one
        // in getLoginExit.
        switch (tag) {
            case "outLogin":
                mLoginExitView.onLoginExitSuccess(baseList);
                break;
            default:
                break;
        }
    }
}
