/*
 * Robolectric tests of the settings screens: logout, the data-call-without-session path, password
 * change and the two ways of changing the phone number. Screens are built directly or from the
 * intent the previous screen started. started() takes intents from the application's start queue,
 * in start order. After each change the test checks that the login screen was started with the
 * right isLogin extra, then logs in with the new password or number.
 */
package rx.com.chidao.presentation.ui.my.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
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

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	@Test
	public void logoutEndsTheCurrentAccount() {
		// An account with a higher userId was logged in on this device before the seed one (1001).
		TestSupport.login(TestSupport.newUser(null));
		// Both accounts are logged out in turn, so every stored login row must end with autoLogin
		// "0".
		logout();
		TestSupport.login("13800000001");
		logout();
		for (Map<String, Object> row : LoginDBUtils.getLoginInfo(RuntimeEnvironment.getApplication())) {
			assertEquals("0", row.get("autoLogin"));
		}
		// The logout is expected to have started the login screen with isLogin "0".
		assertLoginOpens("0");
		// A fresh main screen with no auto-login account must show the login button on the me tab.
		MainActivity main = build(MainActivity.class, new Intent());
		click(main.findViewById(R.id.main_tab_my));
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
	}

	@Test
	public void dataCallWithoutSessionOpensLogin() {
		TestSupport.login("13800000001");
		// Empties the start queue after logout, so the check below sees only the login screen the
		// failed data call opens.
		shadowOf(logout()).clearNextStartedActivities();
		// The phone screen requests data when it is created; without a session that request yields
		// the 请先登录 toast.
		build(PhoneActivity.class, new Intent());
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertLoginOpens("0");
	}

	@Test
	public void passwordChangeThenLoginWithTheNewOne() {
		String mobile = TestSupport.newUser(null);
		TestSupport.login(mobile);
		EdPasswordActivity screen = open(R.id.btn_pwd, EdPasswordActivity.class);
		// A wrong old password passes the screen's own checks and is refused by the server.
		type(screen, R.id.ed_password_old, "12345");
		type(screen, R.id.ed_password_new, "654321");
		type(screen, R.id.ed_password_again, "654321");
		click(screen.findViewById(R.id.btn_save));
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));  // the server checks the old one
		type(screen, R.id.ed_password_old, "123456");
		type(screen, R.id.ed_password_new, "654321");
		type(screen, R.id.ed_password_again, "654321");
		click(screen.findViewById(R.id.btn_save));
		waitFor(screen::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// After a password change the login screen is started with isLogin "1".
		assertLoginOpens("1");
		TestSupport.login(mobile, "654321");
	}

	@Test
	public void phoneChangeThroughTheOldPhonesCode() {
		String old = TestSupport.newUser(null);
		String mobile = newMobile();
		TestSupport.login(old);
		PhoneActivity index = open(R.id.btn_phone, PhoneActivity.class);
		TextView shown = index.findViewById(R.id.tv_phone);
		// The number is masked as its first three digits, ****, then the digits from index 7 on,
		// for example 13712345678 gives 137****5678.
		waitFor(() -> shown.getText().toString().equals(old.substring(0, 3) + "****" + old.substring(7)));
		click(index.findViewById(R.id.btn_message));
		EdPhone screen = build(EdPhone.class, started(EdPhone.class));
		// Step one needs the code sent to the old number.
		type(screen, R.id.ed_code_1, TestSupport.smsCode(screen.findViewById(R.id.view_sms_code), old));
		Button next = screen.findViewById(R.id.btn_next);
		click(next);
		// The next button turning into 确定 marks step two, where the new number and its code are
		// entered.
		waitFor(() -> next.getText().toString().equals("确定"));
		type(screen, R.id.ed_phone, mobile);
		type(screen, R.id.ed_code_2, TestSupport.smsCode(screen.findViewById(R.id.view_sms_code2), mobile));
		click(next);
		waitFor(screen::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertLoginOpens("1");
		TestSupport.login(mobile);
	}

	@Test
	public void phoneChangeWithTheLoginPassword() {
		String mobile = newMobile();
		TestSupport.login(TestSupport.newUser(null));
		PhoneActivity index = open(R.id.btn_phone, PhoneActivity.class);
		click(index.findViewById(R.id.btn_pwd));
		EdPwdPhoneActivity screen = build(EdPwdPhoneActivity.class, started(EdPwdPhoneActivity.class));
		type(screen, R.id.ed_phone, mobile);
		// The code field here has the id tv_code and must hold the new number's code.
		type(screen, R.id.tv_code, TestSupport.smsCode(screen.findViewById(R.id.view_sms_code), mobile));
		type(screen, R.id.ed_pwd, "123456");
		click(screen.findViewById(R.id.btn_ok));
		waitFor(screen::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertLoginOpens("1");
		TestSupport.login(mobile);
	}

	@Test
	public void inputChecksKeepTheirMessages() {
		TestSupport.login("13800000001");
		// Rows hold old, new and repeated password and the toast expected from the local checks;
		// the same screen is reused, so every field is retyped for each row.
		String[][] password = {{"", "654321", "654321", "旧密码不正确"}, {"123456", "", "", "新密码不能为空"},
				{"123456", "1234", "1234", "0密码格式不正确"}, {"123456", "654321", "654320", "两次输入的密码不一致"}};
		EdPasswordActivity pwd = build(EdPasswordActivity.class, new Intent());
		for (String[] p : password) {
			type(pwd, R.id.ed_password_old, p[0]);
			type(pwd, R.id.ed_password_new, p[1]);
			type(pwd, R.id.ed_password_again, p[2]);
			click(pwd.findViewById(R.id.btn_save));
			assertEquals(p[3], ShadowToast.getTextOfLatestToast());
		}
		String[][] phone = {{"", "1", "1", "手机号码不能为空"}, {"13700000000", "", "1", "登录密码不能为空"},
				{"13700000000", "1", "", "验证不能为空"}};
		EdPwdPhoneActivity byPassword = build(EdPwdPhoneActivity.class, new Intent());
		// Asking for a code with no phone number is refused locally.
		click(byPassword.findViewById(R.id.view_sms_code).findViewById(R.id.fl_ver_code));
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		for (String[] p : phone) {
			type(byPassword, R.id.ed_phone, p[0]);
			type(byPassword, R.id.ed_pwd, p[1]);
			type(byPassword, R.id.tv_code, p[2]);
			click(byPassword.findViewById(R.id.btn_ok));
			assertEquals(p[3], ShadowToast.getTextOfLatestToast());
		}
		// The phone extra gives the screen the number whose code step one asks for.
		EdPhone byCode = build(EdPhone.class, new Intent().putExtra("phone", "13800000001"));
		click(byCode.findViewById(R.id.btn_next));
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongCodeOrPasswordShowsTheServersMessage() {
		TestSupport.login("13800000001");
		EdPhone byCode = build(EdPhone.class, new Intent().putExtra("phone", "13800000001"));
		type(byCode, R.id.ed_code_1, "wrong");
		click(byCode.findViewById(R.id.btn_next));
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		EdPwdPhoneActivity byPassword = build(EdPwdPhoneActivity.class, new Intent());
		type(byPassword, R.id.ed_phone, newMobile());
		type(byPassword, R.id.tv_code, "wrong");
		type(byPassword, R.id.ed_pwd, "wrong");
		click(byPassword.findViewById(R.id.btn_ok));
		// A wrong code and a wrong password on a random number must give the server's password
		// message.
		waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs out on the settings screen through its confirm panel. */
	private static SetActivity logout() {
		SetActivity set = build(SetActivity.class, new Intent());
		click(set.findViewById(R.id.btn_exit));
		assertEquals(View.VISIBLE, set.findViewById(R.id.set_ly_exit).getVisibility());
		click(set.findViewById(R.id.btn_login_exit));
		waitFor(set::isFinishing);
		return set;
	}

	/** Taps a row of the settings screen and opens the screen it starts. */
	private static <T extends Activity> T open(int row, Class<T> screen) {
		// A fresh settings screen is built for each tap, and the row's start is taken from the
		// start queue to build the target screen.
		click(build(SetActivity.class, new Intent()).findViewById(row));
		return build(screen, started(screen));
	}

	private static <T extends Activity> T build(Class<T> screen, Intent intent) {
		// setClass retargets any intent, including one taken from the start queue, and setup()
		// takes the activity through create, start and resume.
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** The screen started last. */
	private static Intent started(Class<? extends Activity> screen) {
		// Removes the intent it returns; when nothing was started it returns null and getComponent
		// throws.
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), last.getComponent().getClassName());
		return last;
	}

	private static void assertLoginOpens(String isLogin) {
		// Takes the next queued start, which must be the login screen, and compares its isLogin
		// extra.
		assertEquals(isLogin, started(LoginActivity.class).getStringExtra("isLogin"));
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String newMobile() {
		// The fixed prefix 137 is followed by eight zero-padded random digits, for example nextInt
		// 42 gives "13700000042".
		return String.format("137%08d", new Random().nextInt(100000000));
	}
}
