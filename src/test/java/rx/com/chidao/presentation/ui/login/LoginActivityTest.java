/*
 * Robolectric tests that drive the login, register and forgot-password screens through their views
 * against the TestSupport server, then check the toasts, the started screens and the stored login
 * row. Most tests open the login screen with open(), which calls TestSupport.server() and builds
 * LoginActivity with isLogin "0". They then type and tap, and wait on toasts or on the screen
 * finishing. Every screen reached from another is built from the intent that assertStarted takes
 * out of the application's start queue, so that queue is read in start order.
 */
package rx.com.chidao.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Random;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void passwordLoginWritesTheUserRow() {
		TestSupport.login("13800000001");
		assertEquals("1", currentUser().get("autoLogin"));
		assertNull(currentUser().get("password"));  // the password is not kept on the device
		assertStarted(MainActivity.class);
	}

	@Test
	public void smsLoginWritesTheUserRow() {
		LoginActivity login = open();
		type(login, R.id.ed_phone, "13900000001");
		// The code comes from TestSupport.smsCode for this number through the screen's code view,
		// so the server accepts it.
		type(login, R.id.ed_msg_code, TestSupport.smsCode(login.findViewById(R.id.view_sms_code), "13900000001"));
		click(login.findViewById(R.id.btn_login));
		// The user row is only read after the screen finishes, so it is read after the login
		// result has been handled.
		waitFor(login::isFinishing);
		// This number's account is expected to have userId 1002.
		assertEquals("1002", currentUser().get("userId"));
		assertEquals("1", currentUser().get("autoLogin"));
		assertStarted(MainActivity.class);
	}

	@Test
	public void privacyPageOpensFromTheLoginScreen() {
		LoginActivity login = open();
		click(login.findViewById(R.id.btn_hide));
		// assertStarted takes the intent the tap started, and building from it gives the page the
		// same url extra that is compared below.
		WebMainActivity page = build(WebMainActivity.class, assertStarted(WebMainActivity.class));
		assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
		// The page must load exactly the url handed to it in the url extra.
		assertEquals(page.getIntent().getStringExtra("url"),
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void registeredAccountsLogIn() {
		// The empty company registers a personal account (userType "2") and the named company a
		// company account (userType "1").
		for (String company : new String[]{"", "新注册科技有限公司"}) {
			String mobile = newMobile();
			register(mobile, "123456", company, true);
			// Registering does not close the screen, so success is detected from the toast.
			waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
			TestSupport.login(mobile);
			assertEquals(company.isEmpty() ? "2" : "1", currentUser().get("userType"));
		}
	}

	@Test
	public void forgottenPasswordIsReset() {
		String mobile = TestSupport.newUser(null);
		// sms true types a real code, so the reset is expected to succeed and close the screen.
		ForgetPwd forget = forget(mobile, "newpwd", true);
		waitFor(forget::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		TestSupport.login(mobile, "newpwd");
		assertEquals("1", currentUser().get("autoLogin"));
	}

	@Test
	public void inputChecksKeepTheirMessages() {
		LoginActivity login = open();
		// Asking for a code with no phone number is refused before any request is made.
		click(login.findViewById(R.id.view_sms_code).findViewById(R.id.fl_ver_code));
		assertToast("手机号码不能为空");
		type(login, R.id.ed_phone, "13800000001");
		click(login.findViewById(R.id.btn_login));
		assertToast("验证码不能为空");
		click(login.findViewById(R.id.btn_pwd));
		type(login, R.id.ed_username, "13800000001");
		click(login.findViewById(R.id.btn_login));
		assertToast("密码不能为空");

		// Each row holds phone, code, password and the expected toast, and the checks are expected
		// to run in that field order; the last row fills all three, so only the empty company name
		// remains to fail.
		String[][] register = {{"", "1", "1", "手机号码不能为空"}, {"13700000000", "", "1", "验证码不能为空"},
				{"13700000000", "1", "", "登录密码不能为空"}, {"13700000000", "1", "1", "企业名称不能为空"}};
		for (String[] r : register) {
			// A fresh screen per row keeps input from an earlier row out of the next check;
			// tapping ly_company makes the company name a checked field.
			RegisterActivity screen = build(RegisterActivity.class, new Intent());
			click(screen.findViewById(R.id.ly_company));
			type(screen, R.id.register_ed_phone, r[0]);
			type(screen, R.id.register_ed_msg_code, r[1]);
			type(screen, R.id.register_set_ed_pwd, r[2]);
			click(screen.findViewById(R.id.register_btn_sure));
			assertToast(r[3]);
		}
		// Rows hold phone, password, code and toast, and the typing below follows that order; the
		// expected texts are the screen's own wording.
		String[][] forget = {{"", "1", "1", "手机号码不能为空"}, {"13700000000", "", "1", "登录密码不能为空"},
				{"13700000000", "1", "", "验证不能为空"}};
		for (String[] f : forget) {
			ForgetPwd screen = build(ForgetPwd.class, new Intent());
			type(screen, R.id.forget_ed_phone, f[0]);
			type(screen, R.id.forget_set_ed_pwd, f[1]);
			type(screen, R.id.forget_ed_msg_code, f[2]);
			click(screen.findViewById(R.id.forget_btn_sure));
			assertToast(f[3]);
		}
	}

	@Test
	public void wrongCodeOrPasswordShowsTheServersMessage() {
		TestSupport.server();
		LoginActivity login = open();
		type(login, R.id.ed_phone, "13800000001");
		type(login, R.id.ed_msg_code, "wrong");
		click(login.findViewById(R.id.btn_login));
		// The server answers asynchronously, so the test waits for the toast instead of reading it
		// at once.
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		click(login.findViewById(R.id.btn_pwd));
		type(login, R.id.ed_username, "13800000001");
		type(login, R.id.ed_pwd, "wrong");
		click(login.findViewById(R.id.btn_login));
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

		String mobile = newMobile();
		register(mobile, "123456", "", false);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The register step left a 验证码错误 toast, and without this reset the next wait would pass
		// before the reset request had answered.
		ShadowToast.reset();
		forget("13800000001", "654321", false);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Opens register from the login screen's 注册 and fills it in; with sms false a wrong code is typed. */
	private RegisterActivity register(String mobile, String password, String company, boolean sms) {
		LoginActivity login = open();
		// fl_right is the login screen's entry to registration.
		click(login.findViewById(R.id.fl_right));
		RegisterActivity screen = build(RegisterActivity.class, assertStarted(RegisterActivity.class));
		// Company mode is switched on only for a non-empty company, so an empty string gives a
		// personal account.
		if (!company.isEmpty()) {
			click(screen.findViewById(R.id.ly_company));
			type(screen, R.id.register_ed_company, company);
		}
		type(screen, R.id.register_ed_phone, mobile);
		type(screen, R.id.register_ed_msg_code, sms ? TestSupport.smsCode(screen.findViewById(R.id.register_view_sms_code), mobile) : "wrong");
		type(screen, R.id.register_set_ed_pwd, password);
		click(screen.findViewById(R.id.register_btn_sure));
		return screen;
	}

	/** Opens 忘记密码 from the login screen and fills it in; with sms false a wrong code is typed. */
	private ForgetPwd forget(String mobile, String password, boolean sms) {
		LoginActivity login = open();
		click(login.findViewById(R.id.btn_forget_pwd));
		ForgetPwd screen = build(ForgetPwd.class, assertStarted(ForgetPwd.class));
		type(screen, R.id.forget_ed_phone, mobile);
		type(screen, R.id.forget_ed_msg_code, sms ? TestSupport.smsCode(screen.findViewById(R.id.forget_view_sms_code), mobile) : "wrong");
		type(screen, R.id.forget_set_ed_pwd, password);
		click(screen.findViewById(R.id.forget_btn_sure));
		return screen;
	}

	/**
	 * Each login screen gets TestSupport.server() first; isLogin "0" is the extra the screen is
	 * opened with here.
	 */
	private static LoginActivity open() {
		TestSupport.server();
		return build(LoginActivity.class, new Intent().putExtra("isLogin", "0"));
	}

	/**
	 * setClass retargets any intent, including one taken from the start queue, at the screen;
	 * setup() takes the activity through create, start and resume before it is returned.
	 */
	private static <T extends Activity> T build(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** The screen started last. */
	private static Intent assertStarted(Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent it returns, so two calls check two different
		// starts; with nothing started it returns null, and getComponent then throws.
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), last.getComponent().getClassName());
		return last;
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	private static Map<String, Object> currentUser() {
		// Only the first stored row is read; with no rows the result is null, and the get calls in
		// the tests then throw.
		return LoginDBUtils.getLoginInfo(RuntimeEnvironment.getApplication()).stream().findFirst().orElse(null);
	}

	private static String newMobile() {
		// The fixed prefix 137 is followed by eight zero-padded random digits, for example nextInt
		// 42 gives "13700000042", always eleven digits.
		return String.format("137%08d", new Random().nextInt(100000000));
	}
}
