/*
 * Checks the main screen: the first-run guide and its three buttons, the data each bottom tab
 * shows first, the login hand-off and the version check. start calls the server helper and returns
 * a fully set-up MainActivity. shownTab, hint, rows and texts read what is on screen. rows binds
 * every adapter position itself, so rows beyond the visible area count too. The guide's agreed or
 * refused state carries over to the next start() in the same test, which is how the two guide
 * tests check it.
 */
package rx.com.chidao.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.cd.openlib.common.view.dialog.HintDialog;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		TestSupport.server();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The view of the tab shown now. */
	private static View shownTab(MainActivity a) {
		// Returns the view of the first fragment that has a view and is not hidden; if there is
		// none, the test fails.
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getView() != null && !f.isHidden()) {
				return f.getView();
			}
		}
		throw new AssertionError("no tab shown");
	}

	/** The text of the HintDialog showing, if any. */
	private static String hint() {
		// Every dialog shown so far is scanned for a HintDialog that is still up; null means none
		// is.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof HintDialog && d.isShowing()) {
				return ((TextView) d.findViewById(R.id.dialog_hint_content)).getText().toString();
			}
		}
		return null;
	}

	/** The texts of every row of the list, each bound as it shows when scrolled to. */
	@SuppressWarnings("unchecked")
	private static String rows(RecyclerView list) {
		RecyclerView.Adapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Each position gets a fresh holder of its own view type and is bound directly. Rows
			// past the visible area therefore come out as if scrolled to, whatever the layout.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			// All rows' texts are joined, each text ending in a newline.
			sb.append(texts(holder.itemView));
		}
		return sb.toString();
	}

	/** The texts of the visible TextViews under the view. */
	private static String texts(View v) {
		// A view that is not VISIBLE contributes nothing, and neither does anything under it.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			// A TextView ends the walk: its text and a newline are returned, and no children are
			// visited.
			return ((TextView) v).getText() + "\n";
		}
		StringBuilder sb = new StringBuilder();
		// The instanceof check in the loop condition ends the loop at once for a plain View, which
		// then yields an empty string.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	@Test
	public void guideShowsUntilAgreedAndOpensTheUserAgreement() {
		MainActivity a = start();
		View guide = a.findViewById(R.id.ly_yindao);
		assertEquals(View.VISIBLE, guide.getVisibility());
		Application app = RuntimeEnvironment.getApplication();
		TestSupport.click(a.findViewById(R.id.btn_hide));
		// The agreement page is started from the application, so the Intent is read from the
		// application's shadow.
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(WebMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("用户协议", page.getStringExtra("name"));
		assertTrue(page.getStringExtra("url").endsWith("app_user_agreement"));

		TestSupport.click(a.findViewById(R.id.btn_gree));
		assertEquals(View.GONE, guide.getVisibility());
		// A new MainActivity after agreeing must not show the guide again.
		assertEquals(View.GONE, start().findViewById(R.id.ly_yindao).getVisibility());
	}

	@Test
	public void refusingTheGuideLeavesTheApp() {
		MainActivity a = start();
		TestSupport.click(a.findViewById(R.id.btn_no));
		assertTrue(a.isFinishing());
		// Refusing finishes the activity but leaves the guide to show again on the next start.
		assertEquals(View.VISIBLE, start().findViewById(R.id.ly_yindao).getVisibility());
	}

	@Test
	public void eachTabShowsItsFirstDataWhenPressed() {
		MainActivity a = start();
		TestSupport.click(a.findViewById(R.id.btn_gree));
		RecyclerView courses = a.findViewById(R.id.recycler);
		TestSupport.waitFor(() -> courses.getAdapter().getItemCount() > 0);
		String names = rows(courses);
		// The bound names are the failure message, so a failed check shows what the list held.
		assertTrue(names, names.contains("安全生产基础") && names.contains("团队管理入门") && !names.contains("公司设备操作规程"));
		ViewGroup banner = a.findViewById(R.id.banner);
		TestSupport.waitFor(() -> banner.getChildCount() > 0);
		int images = 0;
		for (int i = 0; i < banner.getChildCount(); i++) {
			// Only the banner's ImageView children are counted.
			images += banner.getChildAt(i) instanceof ImageView ? 1 : 0;
		}
		assertEquals(4, images);

		TestSupport.click(a.findViewById(R.id.main_tab_task));
		// A guest on the task tab sees the not-logged-in layout.
		assertEquals(View.VISIBLE, shownTab(a).findViewById(R.id.task_ly_login_no).getVisibility());

		TestSupport.click(a.findViewById(R.id.main_tab_find));
		RecyclerView posts = shownTab(a).findViewById(R.id.recycler_find);
		TestSupport.waitFor(() -> rows(posts).contains("学习心得：每天坚持学习半小时。"));
		// The guest's feed must not contain this post.
		assertFalse(rows(posts).contains("本周设备操作考试"));

		TestSupport.click(a.findViewById(R.id.main_tab_my));
		View me = shownTab(a);
		assertEquals(View.VISIBLE, me.findViewById(R.id.btn_login).getVisibility());
		assertEquals(View.GONE, me.findViewById(R.id.my_ly_login).getVisibility());
	}

	@Test
	public void loginBringsTheMainScreenForward() throws Exception {
		TestSupport.login("13800000001");
		Application app = RuntimeEnvironment.getApplication();
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// launchMode is read from the installed activity info of the component that login started.
		ActivityInfo info = app.getPackageManager().getActivityInfo(main.getComponent(), 0);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
	}

	@Test
	public void versionCheckTellsOfANewerVersionOnly() {
		// Version 1.0.1 is newer than the app's, so a hint naming it must appear.
		TestSupport.server().setVersionName("1.0.1");
		start();
		TestSupport.waitFor(() -> hint() != null);
		assertEquals("发现新版本 1.0.1", hint());

		// The same version as the app's: the reply is handled within start() when requests run on the caller's thread.
		TestSupport.server().setVersionName("1.0");
		ShadowDialog.reset();
		// Routing RxJava's IO work to Schedulers.immediate runs the requests on the calling
		// thread. The finally block restores the normal schedulers for later tests.
		RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
		try {
			start();
			TestSupport.waitFor(() -> true);
		} finally {
			RxJavaHooks.reset();
		}
		// With a version equal to the app's, no hint is showing.
		assertNull(hint());
	}
}
