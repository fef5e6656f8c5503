/*
 * Robolectric tests of the fans and followed lists opened from the me tab. Follow links are set up
 * through FragmentFourTest.follow, where the first user follows the second, before the viewer logs
 * in. The tests read the rows through their bound views, or wait on the adapter count while
 * paging. The follow count on the me tab is checked again after switching tabs, which reloads it.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;
import static rx.com.chidao.presentation.ui.MainFragment.FragmentFourTest.follow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

	/** The only row of a follow list, once loaded. */
	static View onlyRow(Activity screen) {
		RecyclerView list = screen.findViewById(R.id.recycle);
		// Waits for exactly one item and for its holder to be bound; a list that never reaches one
		// item keeps waitFor waiting.
		waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
		return list.findViewHolderForAdapterPosition(0).itemView;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** A fresh personal user's shown name. */
	static String nameOf(String mobile) {
		// A fresh personal user is shown as 用户 followed by the last four digits, for example
		// 13712345678 gives 用户5678.
		return "用户" + mobile.substring(mobile.length() - 4);
	}

	@Test
	public void showsMyFansAndTheFollowedAndUnfollowsOne() {
		String me = TestSupport.newUser(null);
		String fan = TestSupport.newUser(null);
		String star = TestSupport.newUser(null);
		// fan follows me, and me follows star, so each list below holds exactly one row.
		follow(fan, me);
		follow(me, star);
		TestSupport.login(me);
		MainActivity main = tab(R.id.main_tab_my);
		TextView follows = main.findViewById(R.id.my_tv_gzSum);
		waitFor(() -> follows.getText().toString().equals("1"));

		click(main.findViewById(R.id.my_ly_fs));
		MyFollowActivity fans = next(main, MyFollowActivity.class);
		assertEquals("关注我的人", text(fans.getWindow().getDecorView(), R.id.tv_title));
		assertEquals(nameOf(fan), text(onlyRow(fans), R.id.follow_tv_realName));

		// The me tab stays usable under the fans screen, so the followed list is opened from it
		// directly.
		click(main.findViewById(R.id.my_ly_gz));
		MyFollowActivity followed = next(main, MyFollowActivity.class);
		assertEquals("我关注的人", text(followed.getWindow().getDecorView(), R.id.tv_title));
		View row = onlyRow(followed);
		assertEquals(nameOf(star), text(row, R.id.follow_tv_realName));
		// Tapping the follow button on a followed row unfollows that user.
		click(row.findViewById(R.id.follow_btn_follow));
		waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

		// Leaving the me tab and coming back reloads its counts, which must drop to 0 after the
		// unfollow.
		click(main.findViewById(R.id.main_tab_study));
		click(main.findViewById(R.id.main_tab_my));
		waitFor(() -> follows.getText().toString().equals("0"));
	}

	@Test
	public void aLoadMoreThatFailedIsAskedForAgain() {
		String me = TestSupport.newUser(null);
		// 41 fans fill the lists as 20, 40 and then 41 rows, which the waits below depend on.
		for (int i = 0; i < 41; i++) {
			follow(TestSupport.newUser(null), me);
		}
		TestSupport.login(me);
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_ly_fs));
		MyFollowActivity fans = next(main, MyFollowActivity.class);
		RecyclerView list = fans.findViewById(R.id.recycle);
		waitFor(() -> list.getAdapter().getItemCount() == 20);
		TestSupport.loadMore(list, () -> list.getAdapter().getItemCount() == 40);
		// Loading page 3 while offline must only show the network toast.
		TestSupport.offline(() -> {  // the network is gone for page 3
			TestSupport.loadMore(list, () -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		});
		// The next load must fetch page 3 again and reach 41 rows, so a failed load must not
		// advance the page.
		TestSupport.loadMore(list, () -> list.getAdapter().getItemCount() == 41);
	}
}
