/*
 * Resets a password by showing a loading message and then sending the mobile number, SMS code and
 * new password through the API service on the IO scheduler. The reply goes to the view on the main
 * thread. Only results tagged "forgetPassword" reach forgetPasswordSuccessInfo, and errors go to
 * onFailed.
 */
package rx.com.chidao.presentation.presenter.login;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/*
	*Title: 忘记密码页MVP 的实现
	*/
public class ForgetPresenterImpl extends AbstractPresenter implements ForgetPresenter{
	private Activity activity;
	private forgetPasswordView mforgetPasswordView;

	public ForgetPresenterImpl(Activity activity, forgetPasswordView view) {
		super(activity, view);
		this.activity = activity;
		this.mforgetPasswordView = view;
	}

	@Override
	public void forgetPassword(String mobile, String smsCode,String password) {
		// The arguments go to the request unchecked, in the order mobile, smsCode, password.
		mforgetPasswordView.showLoading("正在加载...");
		ApiManager.getApiInstance().getJkApiService().FORGET_PASSWORD(mobile, smsCode,password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(baseList -> onBaseSuccess(baseList, "forgetPassword"), this::onFailed);
	}

	@Override
	public void onSuccess(BaseList baseList, String requestId) {
		// Any requestId other than "forgetPassword" falls through the switch, and the view is not
		// called.
		switch (requestId) {
			case "forgetPassword":
				getForgetPasswordSuccessInfo(baseList);
				break;
		}
	}

	private void getForgetPasswordSuccessInfo(BaseList account) {
		mforgetPasswordView.forgetPasswordSuccessInfo(account);
	}
}
