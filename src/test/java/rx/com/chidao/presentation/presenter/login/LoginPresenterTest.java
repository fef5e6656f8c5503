package rx.com.chidao.presentation.presenter.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.BaseList;

/** The centre login, then the data server's login, as LoginActivity joins the two presenters. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest implements CenterPresenter.CenterView, LoginPresenter.LoginView {

	private Activity activity;
	private BaseList center;
	private BaseList login;
	private String error;

	@Before
	public void setUp() {
		TestSupport.server();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void seedUserLogsInThroughCentreAndDataServer() {
		new CenterPresenterImpl(activity, this).userCenter("app", "login", "13800000001", "123456", "1");
		TestSupport.waitFor(() -> center != null);
		RetrofitUrlManager.getInstance().setGlobalDomain(center.getInterfaceUrl() + "/");
		new LoginPresenterImpl(activity, this).userLogin("13800000001", center.getPassword());
		TestSupport.waitFor(() -> login != null);
		assertEquals("13800000001", login.getMobile());
	}

	@Test
	public void wrongPasswordReachesShowError() {
		new CenterPresenterImpl(activity, this).userCenter("app", "login", "13800000001", "wrong", "1");
		TestSupport.waitFor(() -> error != null);
		assertEquals("密码错误", error);
	}

	@Override
	public void centerSuccess(BaseList account) {
		center = account;
	}

	@Override
	public void loginSuccessInfo(BaseList backinfo) {
		login = backinfo;
	}

	@Override
	public void showLoading(String msg) {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void showError(String msg) {
		error = msg;
	}
}
