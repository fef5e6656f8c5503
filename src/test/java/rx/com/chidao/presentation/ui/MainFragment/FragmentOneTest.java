/*
 * Tests the learn tab hosted by MainActivity. open calls the server helper, builds MainActivity,
 * agrees to the guide, takes FragmentOne from the main_ly container and waits for a non-empty item
 * list. main and one are set there and read by every helper. pick taps a drop-down button,
 * advances the main looper a second and clicks a row of the latest popup's list. row returns the
 * laid-out view at a position. names and types map the fragment's items, each cast to HomeList, to
 * their names and types.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.HomeList;
import rx.com.chidao.presentation.ui.JiaoCai.JiaoCaiDetailsActivity;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.ShiJuan.ShiJuanDetailsActivity;
import rx.com.chidao.presentation.ui.WebViewActivity;

/** The learn tab as MainActivity hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOneTest {

	/**
	 * These are set by open, or directly in the offline filter test, before any helper reads them.
	 */
	private MainActivity main;
	private FragmentOne one;

	@Test
	public void contentTypeAndCategoryReplaceTheListAndRowsOpenTheirItem() {
		open();
		// Right after opening, every item has type 1.
		assertTrue(types().stream().allMatch(t -> t == 1));
		pick(R.id.btn_type_choose, 2);  // 全部类型, 安全生产, 管理技能, ...
		TestSupport.waitFor(() -> names().contains("团队管理入门") && !names().contains("安全生产基础"));
		assertEquals("管理技能", ((TextView) main.findViewById(R.id.btn_type_choose)).getText().toString());

		TestSupport.tapRow(row(0));
		Intent course = shadowOf(main).getNextStartedActivity();
		assertEquals(JiaoCaiDetailsActivity.class.getName(), course.getComponent().getClassName());
		// The started Intent's dataId must equal the first item's id, compared as a string.
		assertEquals(String.valueOf(((HomeList) one.getItems().get(0)).getDataId()), course.getStringExtra("dataId"));

		TestSupport.click(main.findViewById(R.id.banner_shijuan));
		TestSupport.waitFor(() -> names().contains("安全生产测试") && types().stream().allMatch(t -> t == 3));
		// Switching to papers resets the type filter's label to 全部类型.
		assertEquals("全部类型", ((TextView) main.findViewById(R.id.btn_type_choose)).getText().toString());
		TestSupport.tapRow(row(0));
		Intent paper = shadowOf(main).getNextStartedActivity();
		assertEquals(ShiJuanDetailsActivity.class.getName(), paper.getComponent().getClassName());
		// A paper opened from this list carries courseId "0".
		assertEquals("0", paper.getStringExtra("courseId"));

		pick(R.id.btn_type_choose, 3);  // no public paper is in 专业技术
		TestSupport.waitFor(() -> main.findViewById(R.id.img_no_data).getVisibility() == View.VISIBLE);
		// An empty list shows the no-data image.
		assertTrue(names().isEmpty());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageAndANewSortStartsAgainFromTheFirst() {
		// 21 extra courses, plus waiting for exactly 20 names, mean 分页教材20 can only come with a
		// further page.
		for (int i = 0; i < 21; i++) {
			TestSupport.server().addCourse("分页教材" + i, 3);
		}
		open();
		TestSupport.waitFor(() -> names().size() == 20);
		RecyclerView list = main.findViewById(R.id.recycler);
		// Scrolling to position 19, the last of the first 20 rows, asks for the next page.
		list.smoothScrollToPosition(19);
		// Advancing the main looper three seconds lets the smooth scroll play out.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		TestSupport.waitFor(() -> names().size() > 20 && names().contains("分页教材20"));
		// No name may appear twice, so the next page was appended and not repeated.
		assertEquals(names().size(), names().stream().distinct().count());

		// A new sort at position 2 must start again from the first page, back at 20 items.
		pick(R.id.btn_type, 2);
		TestSupport.waitFor(() -> names().size() == 20);
		assertEquals("收藏", ((TextView) main.findViewById(R.id.btn_type)).getText().toString());
	}

	@Test
	public void aPullWhileOfflineKeepsTheRowsOpeningWhatTheyShow() {
		open();
		// With no active network, code that asks the ConnectivityManager sees the device as
		// offline.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// What a pull does; Robolectric never ends SwipeRefreshLayout's spinner animation, which calls the listener.
		((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh)).setRefreshing(true);
		one.requestData();
		// Row 0 must still open the item it shows, so the item list has to match the displayed
		// rows after the failed reload.
		TestSupport.tapRow(row(0));
		Intent course = shadowOf(main).getNextStartedActivity();
		assertEquals(String.valueOf(((HomeList) one.getItems().get(0)).getDataId()), course.getStringExtra("dataId"));
	}

	@Test
	public void theCategoryFilterDoesNothingWhenTheListFailedToLoad() {
		TestSupport.server();
		TestSupport.offline(() -> {  // the network fails
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			TestSupport.click(main.findViewById(R.id.btn_gree));
			// Waiting for the failure toast ensures the list load has failed before the filter is
			// tapped.
			TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
			TestSupport.click(main.findViewById(R.id.btn_type_choose));
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
			// The tap must not have created any popup window.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		});
	}

	@Test
	public void onlyACompanyUserMaySwitchToTheCompanyPlatform() {
		TestSupport.login("13800000001");
		open();
		TestSupport.click(main.findViewById(R.id.btn_company));
		// A user without a company who taps company gets this toast, and no company course
		// appears.
		assertEquals("您无企业用户权限。请切换到“公共平台”进行操作", ShadowToast.getTextOfLatestToast());
		assertFalse(names().contains("公司设备操作规程"));

		// Logging in as CD0001 and opening again lists the company course at once.
		TestSupport.login("CD0001");
		open();
		TestSupport.waitFor(() -> names().contains("公司设备操作规程"));
		TestSupport.click(main.findViewById(R.id.btn_public));
		TestSupport.waitFor(() -> names().contains("安全生产基础") && !names().contains("公司设备操作规程"));
		TestSupport.click(main.findViewById(R.id.btn_company));
		TestSupport.waitFor(() -> names().contains("公司设备操作规程") && !names().contains("安全生产基础"));
	}

	@Test
	public void eachBannerOpensWhatItsTypeSays() {
		open();
		View banner = main.findViewById(R.id.banner);
		// The loop below clicks the banner once for each expected page, with the looper advanced
		// between clicks.
		TestSupport.waitFor(() -> ((android.view.ViewGroup) banner).getChildCount() == 5);
		String[] expected = {WebViewActivity.class.getName() + " 平台公告", JiaoCaiDetailsActivity.class.getName() + " 2001 1",
				JiaoCaiDetailsActivity.class.getName() + " 2101 2", ShiJuanDetailsActivity.class.getName() + " 4001 3"};
		for (String want : expected) {
			TestSupport.click(banner);
			Intent intent = shadowOf(main).getNextStartedActivity();
			// With a dataId extra, the result is the class name, id and type; otherwise it is the
			// class name and the title extra.
			String got = intent.getComponent().getClassName() + (intent.hasExtra("dataId")
					? " " + intent.getStringExtra("dataId") + " " + intent.getStringExtra("type") : " " + intent.getStringExtra("title"));
			assertEquals(want, got);
			// Two seconds of looper time pass before the next click, so the banner's next page is
			// the one clicked.
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		}
	}

	/** Starts the app on the learn tab, agreeing to the guide, and waits for the first rows. */
	private void open() {
		TestSupport.server();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.click(main.findViewById(R.id.btn_gree));
		one = (FragmentOne) main.getSupportFragmentManager().findFragmentById(R.id.main_ly);
		TestSupport.waitFor(() -> !one.getItems().isEmpty());
	}

	/** Opens a drop-down (it shows a second after the tap, once the bar has collapsed) and picks a row. */
	private void pick(int buttonId, int position) {
		TestSupport.click(main.findViewById(buttonId));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The popup is the application's latest PopupWindow, and its content view holds
		// listview_pop.
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_pop);
		list.performItemClick(null, position, position);
	}

	private View row(int position) {
		RecyclerView list = main.findViewById(R.id.recycler);
		// findViewByPosition returns null for a position not laid out, so callers pass rows on
		// screen, such as 0.
		return list.getLayoutManager().findViewByPosition(position);
	}

	private List<String> names() {
		// Every item must be a HomeList; any other type throws ClassCastException here.
		return one.getItems().stream().map(i -> ((HomeList) i).getName()).collect(Collectors.toList());
	}

	private List<Integer> types() {
		return one.getItems().stream().map(i -> ((HomeList) i).getType()).collect(Collectors.toList());
	}
}
