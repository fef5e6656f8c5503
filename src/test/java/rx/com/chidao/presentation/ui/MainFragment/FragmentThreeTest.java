/*
 * Tests the discover feed in FragmentThree through the Feed helpers. Feed.post seeds posts for an
 * account and Feed.open shows the tab; Feed.item, Feed.row and Feed.text look posts up by their
 * content. The tests cover browsing by platform and category with paging, guest access, likes and
 * follows, deleting, playing a video, and the category button before the first reply. The three
 * constants are seeded post texts that the tests look up. The like and delete tests make their own
 * post's text unique with System.nanoTime().
 */
package rx.com.chidao.presentation.ui.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.Find.Feed;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FragmentThreeTest {

	private static final String PUBLIC_POST = "今天学完了安全生产课程，收获很多！";
	private static final String COMPANY_POST = "本周设备操作考试，大家加油。";
	private static final String VIDEO_POST = "设备点检视频";

	@Test
	public void companyUserBrowsesByPlatformAndCategoryAndLoadsTheNextPage() {
		// Twenty new public posts fill the first page, which pushes PUBLIC_POST to the next page,
		// as the checks below rely on.
		for (int i = 0; i < 20; i++) {
			Feed.post("CD0002", "1", "10", "分页" + i);
		}
		TestSupport.login("CD0001");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		FragmentThree f = Feed.open(main);
		TestSupport.click(main.findViewById(R.id.find_btn_company));
		TestSupport.waitFor(() -> Feed.item(f, COMPANY_POST) != null);
		// The company feed must not contain the public post.
		assertNull(Feed.item(f, PUBLIC_POST));
		Feed.category(main, 1); // 工作分享
		TestSupport.waitFor(() -> Feed.item(f, VIDEO_POST) != null);
		assertNull(Feed.item(f, COMPANY_POST));

		TestSupport.click(main.findViewById(R.id.find_btn_public));
		TestSupport.waitFor(() -> f.getItems().size() == 20);
		assertNull(Feed.item(f, PUBLIC_POST));
		RecyclerView list = main.findViewById(R.id.recycler_find);
		// Scrolling to the last of 20 rows and advancing the looper two seconds loads the next
		// page, where PUBLIC_POST is.
		list.smoothScrollToPosition(19);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TestSupport.waitFor(() -> Feed.item(f, PUBLIC_POST) != null);

		// Tapping public again starts from the first page: 20 items and no PUBLIC_POST.
		TestSupport.click(main.findViewById(R.id.find_btn_public));
		TestSupport.waitFor(() -> f.getItems().size() == 20);
		assertNull(Feed.item(f, PUBLIC_POST));
	}

	@Test
	public void aGuestSeesThePublicFeedAndIsNotSentToLogIn() {
		TestSupport.server();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());  // both count replies are in when the feed shows
		try {
			Feed.open(main);
		} finally {
			RxJavaHooks.reset();
		}
		// No activity was started, so the guest was not sent to log in.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void likesAndFollowsFromTheFeed() {
		String content = "点赞关注" + System.nanoTime();
		Feed.post("13800000001", "1", "11", content);
		TestSupport.call("CD0003", "dongtaiDo", "queryType", "1", "type", "2", "dataId", "1001");
		TestSupport.login("CD0003");
		FragmentThree f = Feed.open(Robolectric.buildActivity(MainActivity.class).setup().get());

		TestSupport.click(Feed.row(f, content).findViewById(R.id.item_fragment_find_btn_isPraised));
		// After a like the count shows 1; after the unlike it shows an empty string, not 0.
		TestSupport.waitFor(() -> "1".equals(Feed.text(Feed.row(f, content), R.id.item_fragment_find_tv_praisedSum)));
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		// The row is looked up again for each step, since the list may bind a different view after
		// a reply.
		TestSupport.click(Feed.row(f, content).findViewById(R.id.item_fragment_find_btn_isPraised));
		TestSupport.waitFor(() -> "".equals(Feed.text(Feed.row(f, content), R.id.item_fragment_find_tv_praisedSum)));

		assertEquals("+关注", Feed.text(Feed.row(f, content), R.id.item_fragment_find_btn_isFollow));
		TestSupport.click(Feed.row(f, content).findViewById(R.id.item_fragment_find_btn_isFollow));
		TestSupport.waitFor(() -> "取消关注".equals(Feed.text(Feed.row(f, content), R.id.item_fragment_find_btn_isFollow)));
		TestSupport.click(Feed.row(f, content).findViewById(R.id.item_fragment_find_btn_isFollow));
		// Unfollowing asks for confirmation, which Feed.confirm accepts before the label can
		// return to +关注.
		Feed.confirm();
		TestSupport.waitFor(() -> "+关注".equals(Feed.text(Feed.row(f, content), R.id.item_fragment_find_btn_isFollow)));
	}

	@Test
	public void deletesMyOwnPost() {
		String content = "删除" + System.nanoTime();
		Feed.post("13800000001", "1", "12", content);
		TestSupport.login("13800000001");
		FragmentThree f = Feed.open(Robolectric.buildActivity(MainActivity.class).setup().get());
		View row = Feed.row(f, content);
		// The follow button is hidden on one's own post.
		assertEquals(View.GONE, row.findViewById(R.id.item_fragment_find_btn_isFollow).getVisibility());
		TestSupport.click(row.findViewById(R.id.item_fragment_find_btn_del));
		Feed.confirm();
		// Waiting for a non-empty list as well as the toast makes the absence check run on the
		// reloaded feed, not on an empty one.
		TestSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && f.getItems().size() > 0);
		assertNull(Feed.item(f, content));
	}

	@Test
	public void watchesAPostsVideo() {
		TestSupport.login("CD0001");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		FragmentThree f = Feed.open(main);
		TestSupport.click(main.findViewById(R.id.find_btn_company));
		TestSupport.click(Feed.row(f, VIDEO_POST).findViewById(R.id.find_fy_video));
		SimplePlayer player = TestSupport.next(main, SimplePlayer.class);
		// The player's path must equal the post's video URL.
		assertEquals(Feed.item(f, VIDEO_POST).getVideoUrl(), shadowOf((VideoView) player.findViewById(R.id.simple_player_video)).getVideoPath());
	}

	@Test
	public void theCategoryButtonWaitsForTheFirstReply() {
		TestSupport.server();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A scheduler whose executor drops every task means no IO work runs while the hook is set,
		// so no reply arrives.
		RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(r -> { }));  // the feed's first reply has not come yet
		try {
			TestSupport.click(main.findViewById(R.id.main_tab_find));
			TestSupport.click(main.findViewById(R.id.find_btn_type));
		} finally {
			RxJavaHooks.reset();
		}
		// Tapping the category button before any reply must not create a popup window.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		TestSupport.click(main.findViewById(R.id.find_btn_public));  // asks again
		Feed.open(main);
		TestSupport.click(main.findViewById(R.id.find_btn_type));
		// Once the feed has loaded, the same button opens a popup that is showing.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}
}
