/*
 * Declares the password-reset request, which takes a mobile number, SMS code and new password, and
 * a view callback that receives the server's reply.
 */
package rx.com.chidao.presentation.presenter.login;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/*
	*Title: 忘记密码页MVP 的接口
	*/
public interface ForgetPresenter extends BasePresenter {
	/**
	 * 忘记密码
	 */
	void forgetPassword(String mobile, String smsCode,String password);

	/**
	 * 忘记密码回调接口
	 */
	interface forgetPasswordView extends BaseView {
		void forgetPasswordSuccessInfo(BaseList account);
	}
}
