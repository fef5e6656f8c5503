/*
 * Declares registration with a type, company name, mobile number, SMS code and password, and the
 * view callback that receives the server's reply.
 */
package rx.com.chidao.presentation.presenter.login;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/*
	*Title: 注册页MVP 的接口
	*/
public interface RegisterPresenter extends BasePresenter {
	/**
	 * 注册
	 */
	void register(String type, String companyName, String mobile, String smsCode, String password);

	/**
	 * 注册回调接口
	 */
	interface registerView extends BaseView {
		void registerSuccessInfo(BaseList account);
	}
}
