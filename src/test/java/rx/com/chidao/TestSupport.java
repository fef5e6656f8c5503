package rx.com.chidao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.presentation.ui.login.LoginActivity;

import stubserver.BackendServer;

/** What the tests share: one backend stand-in per JVM, and waiting on the main looper for a reply. */
public final class TestSupport {

	private static BackendServer server;

	private TestSupport() {
	}

	/** Starts the stand-in on a free port once and points both API addresses at it. */
	public static synchronized BackendServer server() {
		if (Boolean.getBoolean("chidao.log")) {
			ShadowLog.stream = System.out;
		}
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("chidao.base.url", server.url());
			System.setProperty("chidao.center.url", server.url());
		}
		return server;
	}

	/** Logs in on the login screen with account and password, as a user does; the seed users' password is 123456. */
	public static void login(String account) {
		server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isLogin", "0");
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		click(activity.findViewById(R.id.btn_pwd));
		((EditText) activity.findViewById(R.id.ed_username)).setText(account);
		((EditText) activity.findViewById(R.id.ed_pwd)).setText("123456");
		click(activity.findViewById(R.id.btn_login));
		waitFor(activity::isFinishing);
	}

	/** Clicks, then runs the main looper, as ButterKnife's listeners take one click per frame. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the screen; last toast: " + ShadowToast.getTextOfLatestToast());
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
