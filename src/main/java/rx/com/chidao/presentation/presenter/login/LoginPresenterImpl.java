/*
 * Logs in with an account and password. An empty account is rejected with a toast. Otherwise a
 * loading message is shown, both values are sent through the API service on the IO scheduler, and
 * the reply goes to the view on the main thread. Only results tagged "j_spring_security_check"
 * reach loginSuccessInfo.
 */
package rx.com.chidao.presentation.presenter.login;

import android.app.Activity;
import android.text.TextUtils;

import com.cd.openlib.common.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/*
	*Title: 登录页MVP 的实现
	*/
public class LoginPresenterImpl extends  AbstractPresenter implements LoginPresenter{
	private Activity activity;
	private LoginPresenter.LoginView mLoginView;

	public LoginPresenterImpl(Activity activity, LoginView loginView) {
		super(activity, loginView);
		this.activity = activity;
		this.mLoginView = loginView;
	}

	@Override
	public void userLogin(String account, String password) {

		// Validation runs before the loading message, so a null or empty account only shows a
		// toast and sends nothing. The password is not checked.
		if (!verLogin(account, password)) return;

		mLoginView.showLoading("正在登录...");

		ApiManager.getApiInstance().getJkApiService().login(account, password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(backinfo -> onBaseSuccess(backinfo,"j_spring_security_check"), this::onFailed);
	}

	@Override
	public void onSuccess(BaseList baseList, String requestId) {
		switch (requestId) {
			case "j_spring_security_check":
				getloginSuccessInfo(baseList);
				break;
		}
	}

	private void getloginSuccessInfo(BaseList accountInfo) {
		mLoginView.loginSuccessInfo(accountInfo);
	}

	private boolean verLogin(String account, String password) {
		if (TextUtils.isEmpty(account)) {
			ToastUtil.showToast(activity, "账号不能为空！");
			return false;
		}
		return true;
	}
}
