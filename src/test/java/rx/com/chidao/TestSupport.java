package rx.com.chidao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.presentation.ui.MainActivity;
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
		login(account, "123456");
	}

	public static void login(String account, String password) {
		server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isLogin", "0");
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		click(activity.findViewById(R.id.btn_pwd));
		((EditText) activity.findViewById(R.id.ed_username)).setText(account);
		((EditText) activity.findViewById(R.id.ed_pwd)).setText(password);
		click(activity.findViewById(R.id.btn_login));
		waitFor(activity::isFinishing);
	}

	private static int freshUsers;

	/**
	 * Registers a new user on the stand-in (password 123456), as the register screen would: a personal one, or with a
	 * company name a company one (the seed company is 驰道科技有限公司); returns its mobile.
	 */
	public static synchronized String newUser(String companyName) {
		String mobile = String.format("166%08d", ++freshUsers);
		call(null, "getSmsCode", "queryType", "1", "mobile", mobile);
		call(null, "register", "type", companyName == null ? "1" : "2", "companyName", companyName == null ? "" : companyName,
				"mobile", mobile, "smsCode", server().smsCode(mobile), "password", "123456");
		return mobile;
	}

	/** Logs account (password 123456) in on the stand-in over HTTP; returns its session cookie. */
	public static String session(String account) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "j_spring_security_check?j_username="
					+ URLEncoder.encode(account, "UTF-8")).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.getOutputStream().write("j_password=123456".getBytes(StandardCharsets.UTF_8));
			String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
			c.getInputStream().close();
			return cookie;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Posts a form to a stand-in route, in a session of its own for account (none when null); returns the JSON reply. */
	public static String call(String account, String route, String... params) {
		try {
			String cookie = account == null ? null : session(account);
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < params.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(server().url() + route).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
			try (InputStream in = c.getInputStream()) {
				String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				if (!reply.contains("\"code\":\"000000\"")) {
					throw new AssertionError(route + ": " + reply);
				}
				return reply;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Starts the app and switches to a tab (R.id.main_tab_*). */
	public static MainActivity tab(int tabId) {
		server();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(tabId));
		return main;
	}

	/** Builds the screen the activity started last, which must be of the given class. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The row of a list (RecyclerView or ListView) whose text view textId reads text, or null. */
	public static View row(ViewGroup list, int textId, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = list.getChildAt(i).findViewById(textId);
			if (t != null && text.equals(t.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** Taps a RecyclerView row as a finger does (its item touch listeners see a down and an up). */
	public static void tapRow(View row) {
		View list = (View) row.getParent();
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a screen's SMS button (a VerificationCodeView) and returns the code the stand-in sent to the mobile. */
	public static String smsCode(View smsButton, String mobile) {
		View frame = smsButton.findViewById(R.id.fl_ver_code);
		click(frame);
		waitFor(() -> !frame.isClickable());
		return server().smsCode(mobile);
	}

	/** Clicks, then runs the main looper, as ButterKnife's listeners take one click per frame. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs steps with the data address on a closed local port, so each request fails as with no network; then points it back. */
	public static void offline(Runnable steps) {
		RetrofitUrlManager.getInstance().setGlobalDomain("http://localhost:1/");
		try {
			steps.run();
		} finally {
			RetrofitUrlManager.getInstance().setGlobalDomain(server().url());
		}
	}

	/** Scrolls a list from its top to its last row, which loads the next page, until done holds. */
	public static void loadMore(RecyclerView list, BooleanSupplier done) {
		list.scrollToPosition(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return done.getAsBoolean();
		});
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
