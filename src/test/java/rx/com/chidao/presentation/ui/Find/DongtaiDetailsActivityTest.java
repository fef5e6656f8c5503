/*
 * Covers the post details screen against posts made over HTTP by seed accounts. One test opens a
 * post from the discover feed, reads its existing comment and adds one. Another toggles a like and
 * a follow. A third deletes the user's own post, which closes the screen. The open helper builds
 * the screen straight from a post id and waits until the post's text shows. The comments helper
 * reads the list through its adapter.
 */
package rx.com.chidao.presentation.ui.Find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentThree;

@RunWith(RobolectricTestRunner.class)
public class DongtaiDetailsActivityTest {

	/**
	 * Builds the screen with queryType 1 and the post's dataId, then waits for the reply that
	 * fills in the post's text.
	 */
	private static DongtaiDetailsActivity open(String dataId, String content) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DongtaiDetailsActivity.class)
				.putExtra("queryType", "1").putExtra("dataId", dataId);
		DongtaiDetailsActivity a = Robolectric.buildActivity(DongtaiDetailsActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> content.equals(text(a, R.id.find_tv_content)));
		return a;
	}

	private static String text(DongtaiDetailsActivity a, int id) {
		// Reads through the decor view so that Feed.text can serve both the screen and list rows.
		return Feed.text(a.getWindow().getDecorView(), id);
	}

	/** The comments as the list shows them. */
	private static List<String> comments(DongtaiDetailsActivity a) {
		ListView list = a.findViewById(R.id.find_comment_list);
		List<String> out = new ArrayList<>();
		// Each row is built with getView and no recycled view, so comments scrolled out of view
		// are read too. With no adapter yet, the result is empty.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			out.add(Feed.text(list.getAdapter().getView(i, null, list), R.id.comment_tv_content));
		}
		return out;
	}

	@Test
	public void opensAPostFromTheFeedReadsItsCommentsAndComments() {
		// nanoTime makes the text unique, so the post can be found among the posts that other
		// tests leave on the shared backend.
		String content = "评论" + System.nanoTime();
		String id = Feed.post("13800000001", "1", "11", content);
		// The author adds a type 6 action with text, which is a comment, so the screen opens with
		// one comment already shown.
		TestSupport.call("13800000001", "dongtaiDo", "queryType", "1", "type", "6", "dataId", id, "content", "先说两句");
		TestSupport.login("CD0002");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		FragmentThree f = Feed.open(main);
		// The feed row's comment button opens the details screen, which the test then builds from
		// main's next started intent.
		TestSupport.click(Feed.row(f, content).findViewById(R.id.item_fragment_find_btn_pl));
		DongtaiDetailsActivity a = TestSupport.next(main, DongtaiDetailsActivity.class);
		TestSupport.waitFor(() -> content.equals(text(a, R.id.find_tv_content)));
		assertEquals(Arrays.asList("先说两句"), comments(a));

		((EditText) a.findViewById(R.id.contentEdit)).setText(" 我也来说 ");
		TestSupport.click(a.findViewById(R.id.sendBtn));
		TestSupport.waitFor(() -> comments(a).size() == 2);
		assertEquals(Arrays.asList("先说两句", "我也来说"), comments(a));
		// The comment count follows the new comment, and the input box is emptied after sending.
		assertEquals("2", text(a, R.id.item_fragment_find_tv_commentSum));
		assertEquals("", text(a, R.id.contentEdit));
	}

	@Test
	public void likesAndFollowsFromThePost() {
		String content = "详情点赞" + System.nanoTime();
		String id = Feed.post("13800000001", "1", "11", content);
		// CD0003 first sends a type 2 action on dataId 1001. The follow button is then expected to
		// start at +关注.
		TestSupport.call("CD0003", "dongtaiDo", "queryType", "1", "type", "2", "dataId", "1001");
		TestSupport.login("CD0003");
		DongtaiDetailsActivity a = open(id, content);

		TestSupport.click(a.findViewById(R.id.item_fragment_find_img_isPraised));
		TestSupport.waitFor(() -> "1".equals(text(a, R.id.item_fragment_find_tv_praisedSum)));
		TestSupport.click(a.findViewById(R.id.item_fragment_find_img_isPraised));
		// After the second click the like is undone, and with no likes the count shows empty text
		// rather than 0.
		TestSupport.waitFor(() -> "".equals(text(a, R.id.item_fragment_find_tv_praisedSum)));

		assertEquals("+关注", text(a, R.id.item_fragment_find_btn_isFollow));
		TestSupport.click(a.findViewById(R.id.item_fragment_find_btn_isFollow));
		TestSupport.waitFor(() -> "取消关注".equals(text(a, R.id.item_fragment_find_btn_isFollow)));
		TestSupport.click(a.findViewById(R.id.item_fragment_find_btn_isFollow));
		// Unfollowing asks for confirmation first, so the prompt's 确定 must be pressed before the
		// button returns to +关注.
		Feed.confirm();
		TestSupport.waitFor(() -> "+关注".equals(text(a, R.id.item_fragment_find_btn_isFollow)));
	}

	@Test
	public void deletingMyPostClosesIt() {
		String content = "详情删除" + System.nanoTime();
		String id = Feed.post("13800000001", "1", "12", content);
		TestSupport.login("13800000001");
		DongtaiDetailsActivity a = open(id, content);
		// Deletion also goes through the confirm prompt. The screen finishes once the reply is in.
		TestSupport.click(a.findViewById(R.id.item_fragment_find_btn_del));
		Feed.confirm();
		TestSupport.waitFor(a::isFinishing);
	}
}
