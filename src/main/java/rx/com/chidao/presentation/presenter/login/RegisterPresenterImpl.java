/*
 * Registers an account by showing a loading message and then sending five strings through the API
 * service on the IO scheduler. The reply goes to the view on the main thread. onSuccess forwards
 * only results tagged "register", and errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.login;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/*
	*Title: 注册页MVP 的实现
	*/
public class RegisterPresenterImpl extends  AbstractPresenter implements RegisterPresenter{
	private Activity activity;
	private registerView mRegisterView;

	public RegisterPresenterImpl(Activity activity, registerView registerView) {
		super(activity, registerView);
		this.activity = activity;
		this.mRegisterView = registerView;
	}

	@Override
	public void register(String type, String companyName, String mobile, String smsCode, String password) {
		mRegisterView.showLoading("正在加载中...");
		// The values are sent as the given strings after the loading indicator is shown, and
		// nothing is validated first.
		ApiManager.getApiInstance().getJkApiService().REGISTER(type, companyName,mobile,smsCode,password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(baseList -> onBaseSuccess(baseList, "register"), this::onFailed);
	}

	@Override
	public void onSuccess(BaseList baseList, String requestId) {
		// This case label is the same string that register passes as its tag, and any other
		// requestId is ignored.
		switch (requestId) {
			case "register":
				getRegisterSuccessInfo(baseList);
				break;
		}
	}

	private void getRegisterSuccessInfo(BaseList account) {
		mRegisterView.registerSuccessInfo(account);
	}
}
