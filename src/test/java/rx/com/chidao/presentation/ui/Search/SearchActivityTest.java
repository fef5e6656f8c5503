/*
 * Robolectric tests of SearchActivity opened from the learn tab. They cover per-type counts for a
 * keyword, switching the listing by type, refusing an empty box, searching again from history rows
 * and hot words, and loading one extra page when the list stops at its end twice. open() must run
 * first in every test, because it sets the search and box fields that every helper reads.
 * search(words) types into the box, fires the IME search action and idles the main looper. names()
 * and types() read the activity's current items.
 */
package rx.com.chidao.presentation.ui.Search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.HomeList;
import rx.com.chidao.model.KeywordList;
import rx.com.chidao.presentation.ui.MainActivity;

/** Search, opened from the learn tab's search button, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/**
	 * Set by open(); null until it runs.
	 */
	private SearchActivity search;
	private EditText box;

	@Test
	public void aKeywordFindsMatchesOfEachTypeAndAnEmptyBoxIsRefused() {
		open();
		search("安全");
		TestSupport.waitFor(() -> names().contains("安全生产基础"));
		// In the default listing every result has type 1, and the matching count label reads "1".
		assertTrue(types().stream().allMatch(t -> t == 1));
		assertEquals(View.VISIBLE, search.findViewById(R.id.ly_data).getVisibility());
		assertEquals("1", count(R.id.tv_search_searchSum1));

		search("测评");  // no 教材, one 试卷: the counts follow the new reply
		// The placeholder appears because this keyword has no items of the listed type; the labels
		// still count the other type.
		TestSupport.waitFor(() -> search.findViewById(R.id.search_ly_no_data).getVisibility() == View.VISIBLE);
		assertEquals("0", count(R.id.tv_search_searchSum1));
		assertEquals("1", count(R.id.tv_search_searchSum3));
		search("安全");
		TestSupport.waitFor(() -> names().contains("安全生产基础"));

		// The paper button switches the listing to type-3 items, and that count label must equal
		// the number of names shown.
		TestSupport.click(search.findViewById(R.id.btn_search_shijuan));
		TestSupport.waitFor(() -> names().contains("安全生产测试") && types().stream().allMatch(t -> t == 3));
		assertEquals(String.valueOf(names().size()), count(R.id.tv_search_searchSum3));

		search("");
		// An empty box is refused with a toast rather than searched.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historyAndHotWordsSearchAgainAndHistoryCanBeDeletedOrCleared() {
		open();
		search("管理");
		search("安全");
		box.setText("x");  // any edit shows the history again
		// Two history rows, one for each search made just above.
		TestSupport.waitFor(() -> history().getChildCount() == 2);
		// Tapping a history row puts its word back in the box and searches with it.
		TestSupport.tapRow(TestSupport.row(history(), R.id.item_search_record_tv, "管理"));
		assertEquals("管理", box.getText().toString());
		TestSupport.waitFor(() -> names().contains("团队管理入门"));

		box.setText("x");
		TestSupport.waitFor(() -> history().getChildCount() == 2);
		View row = TestSupport.row(history(), R.id.item_search_record_tv, "安全");
		// A real touch through the list is used so the list's touch listener sees the delete tap.
		// Afterward one history entry remains, the box keeps "x", and the results stay hidden.
		tapChild(row, row.findViewById(R.id.item_search_record_delete));
		assertEquals(1, history().getAdapter().getItemCount());
		assertEquals("x", box.getText().toString());
		assertEquals(View.GONE, search.findViewById(R.id.ly_data).getVisibility());

		GridView hot = search.findViewById(R.id.Search_gv);
		String word = ((KeywordList) hot.getAdapter().getItem(0)).getName();
		// A hot-word tap with a null view fills the box with the grid's first word and shows
		// results.
		hot.performItemClick(null, 0, 0);
		assertEquals(word, box.getText().toString());
		assertEquals(View.VISIBLE, search.findViewById(R.id.ly_data).getVisibility());

		TestSupport.click(search.findViewById(R.id.btn_clear_all_search));
		assertEquals(0, history().getAdapter().getItemCount());
	}

	@Test
	public void stoppingAtTheEndAgainWhileTheNextPageIsDueAsksForItOnce() {
		String user = TestSupport.newUser("检索分页公司");
		// 21 courses are one more than the first page of 20, so exactly one more item should
		// arrive from the next page.
		for (int i = 0; i < 21; i++) {
			TestSupport.server().addCompanyCourse("检索分页" + i, user);
		}
		TestSupport.login(user);
		open();  // on the company platform
		search("检索分页");
		TestSupport.waitFor(() -> names().size() == 20);
		// Kept so the end of the test can check this loading dialog has closed.
		Dialog loading = ShadowDialog.getLatestDialog();
		RecyclerView list = search.findViewById(R.id.data_recycler);
		View bar = search.findViewById(R.id.pb_load);
		list.smoothScrollToPosition(19);
		// Idles the looper in 20 ms steps until the load bar shows; this loop never ends if the
		// bar never appears.
		while (bar.getVisibility() != View.VISIBLE) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		long due = SystemClock.uptimeMillis() + 1000;  // the next page is asked for a second after the stop
		// 300 ms later the next page is still about 700 ms from being asked for.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		// the finger drags the list back a little and lets go, its last row still showing: it stops again
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float y = list.getHeight() / 2f;
		// Down, a 30 px drag held to 400 ms, and release at 500 ms make the list stop a second
		// time while that page is still due.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + 30, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + 30, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + 30, 0));
		// Idles until 50 ms past due, measured from the current clock; for example, if due is 1000
		// ms ahead of the stop and 900 ms have passed, it idles 150 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(due + 50 - SystemClock.uptimeMillis()));
		TestSupport.waitFor(() -> names().size() == 21);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		TestSupport.waitFor(() -> !loading.isShowing());
		// Equal size and distinct count show the second page was appended once, not twice.
		assertEquals(names().size(), names().stream().distinct().count());
	}

	/** Starts the app and opens search from the learn tab, with the tab's hot words. */
	private void open() {
		TestSupport.server();
		MainActivity main = TestSupport.tab(R.id.main_tab_study);
		RecyclerView list = main.findViewById(R.id.recycler);
		// Search is opened only after the learn list has items.
		TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
		TestSupport.click(main.findViewById(R.id.btn_search));
		search = TestSupport.next(main, SearchActivity.class);
		box = search.findViewById(R.id.ed_search);
	}

	/** Types the words and presses the keyboard's search key. */
	private void search(String words) {
		box.setText(words);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Idling runs whatever the search action posted to the main thread before the caller
		// checks the results.
		shadowOf(getMainLooper()).idle();
	}

	private String count(int id) {
		return ((TextView) search.findViewById(id)).getText().toString();
	}

	private RecyclerView history() {
		return search.findViewById(R.id.Search_recyclerView);
	}

	/** A finger tap on a view inside a list row (the list's touch listener sees it too). */
	private static void tapChild(View row, View child) {
		View list = (View) row.getParent();
		float x = row.getLeft() + child.getLeft() + child.getWidth() / 2f;
		float y = row.getTop() + child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(getMainLooper()).idle();
	}

	private List<String> names() {
		// Every item is cast to HomeList, so an item of any other class throws ClassCastException.
		return search.getItems().stream().map(i -> ((HomeList) i).getName()).collect(Collectors.toList());
	}

	private List<Integer> types() {
		return search.getItems().stream().map(i -> ((HomeList) i).getType()).collect(Collectors.toList());
	}
}
