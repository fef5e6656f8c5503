/*
 * Sends a center request with five string arguments through the center API service after showing a
 * loading message, and passes the reply to the view on the main thread. onSuccess acts only on
 * results tagged "api/". The class also holds a check of a phone number and token that reports the
 * first failure as a toast.
 */
package rx.com.chidao.presentation.presenter.login;

import android.app.Activity;
import android.text.TextUtils;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.utils.TxtUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.CenterApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class CenterPresenterImpl extends AbstractPresenter implements CenterPresenter {

    private Activity activity;
    private CenterPresenter.CenterView mCenterView;

    public CenterPresenterImpl(Activity activity, CenterPresenter.CenterView centerView) {
        super(activity, centerView);
        this.activity = activity;
        this.mCenterView = centerView;
    }

    @Override
    public void userCenter(String action, String method
            ,String userName,String password,String loginType) {

        mCenterView.showLoading("正在登录...");
        // The arguments go through unchanged, in the order given. The request runs on the IO
        // scheduler, the reply arrives on the main thread, and errors go to onFailed.
        CenterApiManager.getApiInstance().getCenterApiService().center(action, method,
                userName,password,loginType
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "api/"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String requestId) {
        switch (requestId) {
            case "api/":
                mCenterView.centerSuccess(baseList);
                break;
        }
    }


    /**
     * Checks run in order: userId is non-empty, userId passes TxtUtil's phone-number check, token
     * is non-empty, and token has at least five characters. The first failure shows its toast and
     * returns false, and the later checks are skipped.
     */
    private boolean verLogin(String userId, String token) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(activity, "手机号码不能为空！");
            return false;
        } else if(!TxtUtil.checkPhoneNumber(userId)){
            ToastUtil.showToast(activity, "手机号码格式不正确");
            return false;
        }else if (TextUtils.isEmpty(token)) {
            ToastUtil.showToast(activity, "密码不能为空！");
            return false;
        } else if (token.length() < 5)  {
            ToastUtil.showToast(activity, "密码不能少于6位数！");
            return false;
        }
        return true;
    }

}
