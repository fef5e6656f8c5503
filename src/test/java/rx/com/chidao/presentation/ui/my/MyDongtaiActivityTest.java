/*
 * Robolectric tests of the my-posts screen: listing, liking, switching tabs and deleting. Each
 * test starts from openMyPosts, which creates two posts for a fresh user straight through
 * TestSupport.call, logs in, and opens the screen from the me tab. The tests wait until getItems()
 * holds both rows. Rows are reached through bound view holders, and the tab test swaps RxJava's io
 * scheduler to hold a request back.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static rx.com.chidao.TestSupport.call;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MyDongtaiActivityTest {

	/** A fresh user with two public posts, on their posts screen opened from the me tab. */
	static MyDongtaiActivity openMyPosts() {
		String me = TestSupport.newUser(null);
		// Posts are made through a direct call with key/value pairs instead of the UI, so only the
		// posts screen itself is exercised.
		call(me, "addDongtai", "queryType", "1", "categoryId", "10", "content", "第一条");
		call(me, "addDongtai", "queryType", "1", "categoryId", "11", "content", "第二条");
		TestSupport.login(me);
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_ly_dt));
		MyDongtaiActivity mine = next(main, MyDongtaiActivity.class);
		waitFor(() -> mine.getItems().size() == 2);
		return mine;
	}

	static View row(MyDongtaiActivity mine, int position) {
		RecyclerView list = mine.findViewById(R.id.recycler_find);
		// Waits until the holder at that position is bound, since rows appear only after the list
		// has loaded and laid out.
		waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void showsMyPostsAndLikesOne() {
		MyDongtaiActivity mine = openMyPosts();
		TextView total = mine.findViewById(R.id.my_dongtai_tv_allSum);
		// A fresh user's posts start with zero likes in the total line.
		assertEquals("我的动态累计获得0次攒", total.getText().toString());
		click(row(mine, 0).findViewById(R.id.item_fragment_find_btn_isPraised));
		waitFor(() -> total.getText().toString().equals("我的动态累计获得1次攒"));
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		// The liked row is read again from the list, since it may have been rebound after the
		// reply.
		assertEquals("1", ((TextView) row(mine, 0).findViewById(R.id.item_fragment_find_tv_praisedSum)).getText().toString());
	}

	@Test
	public void theOtherTabDropsTheRowsAtOnceAndShowsNoDataWhenEmpty() {
		MyDongtaiActivity mine = openMyPosts();
		RecyclerView list = mine.findViewById(R.id.recycler_find);
		TestScheduler io = new TestScheduler();  // holds the request until the rows are looked at
		// Every Schedulers.io() lookup now returns the test scheduler, so the tab's request is
		// queued and does not run until triggerActions.
		RxJavaHooks.setOnIOScheduler(s -> io);
		try {
			click(mine.findViewById(R.id.find_btn_company));
			// The rows must already be gone while the new tab's request is still held, proving the
			// list is cleared before the data arrives.
			assertEquals(0, list.getChildCount());
			io.triggerActions();
		} finally {
			// Resetting in finally gives later code the real io scheduler even when an assertion
			// above fails.
			RxJavaHooks.reset();
		}
		waitFor(() -> mine.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);  // no company posts
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void deletesOne() {
		MyDongtaiActivity mine = openMyPosts();
		// Deleting asks for confirmation in a dialog first; without tapping dialog_hint_enter
		// nothing is removed.
		click(row(mine, 0).findViewById(R.id.item_fragment_find_btn_del));
		click(EditInfoActivityTest.dialog().findViewById(R.id.dialog_hint_enter));
		waitFor(() -> mine.getItems().size() == 1);
		// Row 0 held 第二条, the later post, so after deleting it only 第一条 remains.
		assertEquals("第一条", ((FaxianList) mine.getItems().get(0)).getContent());
	}
}
