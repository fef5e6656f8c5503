/*
 * Covers the discover tab's messages screen, which lists comments, likes and follows other users
 * made on the logged-in user's posts. Scenes are set up over HTTP, and each test then logs in and
 * opens the screen from the discover tab. One test checks the unread dot, the split between public
 * and company interactions, opening a post and clearing. The others check paging: the likes list
 * must start at page one again, and a failed load of followers must be retried without any page
 * being added twice.
 */
package rx.com.chidao.presentation.ui.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentFourTest;

@RunWith(RobolectricTestRunner.class)
public class FindMessageActivityTest {

	/** Whether a message row names this text as its comment, its post's text or its user. */
	private static boolean has(List<Object> rows, String text) {
		return rows.stream().map(FaxianList.class::cast)
				.anyMatch(f -> text.equals(f.getPlContent()) || text.equals(f.getContent()) || text.equals(f.getRealName()));
	}

	@Test
	public void readsAndClearsWhatOthersDidToMyPostsAndTheDotGoes() {
		// The nanoTime suffix keeps this run's posts and comments apart from those left by earlier
		// runs on the shared backend.
		String n = String.valueOf(System.nanoTime());
		// Post queryType 1 is public and 2 is company, so each interaction tab has its own post.
		String pub = Feed.post("CD0003", "1", "11", "公开" + n);
		String com = Feed.post("CD0003", "2", "11", "公司" + n);
		TestSupport.call("CD0002", "dongtaiDo", "queryType", "1", "type", "6", "dataId", pub, "content", "评公开" + n);
		TestSupport.call("CD0002", "dongtaiDo", "queryType", "2", "type", "6", "dataId", com, "content", "评公司" + n);
		// CD0002 comments on both posts (type 6) and likes the public one (type 3). It then sends
		// types 2 and 1 on dataId 1004, after which the follows tab is expected to list 张敏.
		TestSupport.call("CD0002", "dongtaiDo", "queryType", "1", "type", "3", "dataId", pub);
		TestSupport.call("CD0002", "dongtaiDo", "queryType", "2", "type", "2", "dataId", "1004");
		TestSupport.call("CD0002", "dongtaiDo", "queryType", "2", "type", "1", "dataId", "1004");
		TestSupport.login("CD0003");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Feed.open(main.get());
		View dot = main.get().findViewById(R.id.find_img_msg_ts);
		// The dot appears once the tab learns of the unread messages.
		TestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);

		TestSupport.click(main.get().findViewById(R.id.find_ly_msg));
		FindMessageActivity m = TestSupport.next(main.get(), FindMessageActivity.class);
		RecyclerView comments = m.findViewById(R.id.recycler_p);
		TestSupport.waitFor(() -> TestSupport.row(comments, R.id.item_msg_tv_pinglun, "评公开" + n) != null);
		// The screen opens on public interactions, so the comment on the company post must not be
		// listed.
		assertFalse(has(m.getItemsP(), "评公司" + n));
		// The row's button opens the commented post, whose dataId must be the public post's id.
		TestSupport.click(TestSupport.row(comments, R.id.item_msg_tv_pinglun, "评公开" + n).findViewById(R.id.ly_btn));
		Intent post = shadowOf(m).getNextStartedActivity();
		assertEquals(DongtaiDetailsActivity.class.getName(), post.getComponent().getClassName());
		assertEquals(pub, post.getStringExtra("dataId"));

		TestSupport.click(m.findViewById(R.id.msg_btn_dz));
		TestSupport.waitFor(() -> has(m.getItemsZ(), "公开" + n));
		TestSupport.click(m.findViewById(R.id.msg_btn_company));
		TestSupport.waitFor(() -> has(m.getItemsP(), "评公司" + n));
		TestSupport.click(m.findViewById(R.id.msg_btn_gz));
		TestSupport.waitFor(() -> has(m.getItemsG(), "张敏"));
		// Clearing asks for confirmation. Afterwards the list is empty and its no-data view is
		// visible.
		TestSupport.click(m.findViewById(R.id.msg_btn_clear));
		Feed.confirm();
		TestSupport.waitFor(() -> m.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(0, m.getItemsG().size());

		// Resuming makes the tab ask again, and with the messages now read the dot is gone.
		main.pause().resume();
		TestSupport.waitFor(() -> dot.getVisibility() == View.GONE);

		// from the company feed the messages open on 公司互动
		TestSupport.click(main.get().findViewById(R.id.find_btn_company));
		TestSupport.click(main.get().findViewById(R.id.find_ly_msg));
		FindMessageActivity company = TestSupport.next(main.get(), FindMessageActivity.class);
		TestSupport.waitFor(() -> has(company.getItemsP(), "评公司" + n) && !has(company.getItemsP(), "评公开" + n));
	}

	@Test
	public void theLikesListStartsAgainAtPageOneAfterLoadingMore() {
		String me = TestSupport.newUser("点赞分页公司");  // a company of its own, so the shared feeds keep their first pages
		String fan = TestSupport.newUser("点赞分页公司");
		// Twenty-one liked posts exceed a first page of 20, so the second page holds just one
		// like.
		for (int i = 0; i < 21; i++) {
			TestSupport.call(fan, "dongtaiDo", "queryType", "2", "type", "3", "dataId", Feed.post(me, "2", "11", "赞" + i));
		}
		TestSupport.login(me);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Feed.open(main);
		TestSupport.click(main.findViewById(R.id.find_btn_company));
		TestSupport.click(main.findViewById(R.id.find_ly_msg));
		FindMessageActivity m = TestSupport.next(main, FindMessageActivity.class);
		TextView company = m.findViewById(R.id.msg_tv_company);
		TestSupport.waitFor(() -> company.getCurrentTextColor() == Color.WHITE);  // opened on 公司互动
		TestSupport.click(m.findViewById(R.id.msg_btn_dz));
		TestSupport.waitFor(() -> m.getItemsZ().size() == 20);
		RecyclerView likes = m.findViewById(R.id.recycler_z);
		// Scrolling to the last of the 20 rows loads page 2. The looper is idled in steps of 200
		// ms so the scroll can advance.
		likes.smoothScrollToPosition(19);
		TestSupport.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return m.getItemsZ().size() == 21;
		});
		// Clicking the likes tab again must reload from page one. Had it kept paging, the list
		// would not drop back to 20.
		TestSupport.click(m.findViewById(R.id.msg_btn_dz));
		TestSupport.waitFor(() -> m.getItemsZ().size() == 20);
	}

	/** A personal user that fans other personal users follow; opens its messages once both startup replies are in. */
	private static FindMessageActivity followedBy(int fans) {
		// Each fan is a new personal user who sends type 1 on this user's id. Personal users are
		// used so that no company feed is involved.
		String me = TestSupport.newUser(null);
		for (int i = 0; i < fans; i++) {
			TestSupport.call(TestSupport.newUser(null), "dongtaiDo", "queryType", "1", "type", "1", "dataId", FragmentFourTest.userId(me), "content", "");
		}
		TestSupport.login(me);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Feed.open(main);
		TestSupport.click(main.findViewById(R.id.find_ly_msg));
		FindMessageActivity m = TestSupport.next(main, FindMessageActivity.class);
		TestSupport.waitFor(() -> m.findViewById(R.id.find_img_msg_ts_public).getVisibility() == View.VISIBLE);  // the public reply, the second
		return m;
	}

	@Test
	public void aFailedLoadMoreOfFollowersIsAskedForAgainAndNoPageTwice() {
		// With 41 followers and pages of 20, the list grows to 20, 40 and then 41.
		FindMessageActivity m = followedBy(41);
		TestSupport.click(m.findViewById(R.id.msg_btn_gz));
		TestSupport.waitFor(() -> m.getItemsG().size() == 20);
		RecyclerView follows = m.findViewById(R.id.recycler_g);
		TestSupport.loadMore(follows, () -> m.getItemsG().size() == 40);
		// Page 3 is requested with the network down and fails with the network toast.
		TestSupport.offline(() -> {  // the network drops for page 3
			TestSupport.loadMore(follows, () -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		});
		// The same scroll asks for page 3 again and gets the last follower.
		TestSupport.loadMore(follows, () -> m.getItemsG().size() == 41);
		// 41 distinct names among 41 rows show that no page was added twice.
		assertEquals(41, m.getItemsG().stream().map(f -> ((FaxianList) f).getRealName()).distinct().count());
	}
}
