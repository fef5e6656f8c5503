package rx.com.chidao.presentation.presenter.login;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/*
	*Title: 登录页MVP 的接口
	*/
public interface LoginPresenter extends BasePresenter {
	/**
	 * 登录
	 * @param account 用户账号 (这里做为登录用户名)
	 * @param password 用户密码
	 */
	void userLogin(String account, String password);

	/**
	 * 登录回调接口
	 */
	interface LoginView extends BaseView {
		/**
		 * Called on the main thread with the login response. It is never called when validation
		 * fails.
		 */
		void loginSuccessInfo(BaseList backinfo);
	}
}
