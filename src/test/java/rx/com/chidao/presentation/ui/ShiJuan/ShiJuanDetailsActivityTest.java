/*
 * Tests ShiJuanDetailsActivity and the screens it starts: AnswerActivity, AnswerCardActivity,
 * AnswerDetailsActivity, ExamDynamicActivity and PraiseRecordActivity. The user under test logs in
 * through TestSupport. Other attempts and praises are made beforehand through call() with each
 * user's session cookie, so they already exist when the screens load. Each later screen is built
 * by Robolectric from the intent the previous one started, and openPaper and openTakers wait until
 * the screen's name label is filled before returning. take() turns a paper id into the question
 * ids addExam needs and returns the new record id.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.loadMore;
import static rx.com.chidao.TestSupport.newUser;
import static rx.com.chidao.TestSupport.session;
import static rx.com.chidao.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.UserList;

/**
 * The exam jobs from a paper as the learn tab opens it: its attempts, taking it, the review, the
 * takers with praise and paging, the analysis and who praised me. Other users act over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiJuanDetailsActivityTest {

	@Test
	public void paperShowsQuestionCountAndMyAttempts() {
		String me = newUser(null);
		// This attempt, made over HTTP before login, is the one row the attempt list must show,
		// and its id is what the review intent must carry.
		long record = take(session(me), 4002, "6008,|6010,|");
		TestSupport.login(me);
		ShiJuanDetailsActivity paper = openPaper(4002).get();
		ListView records = paper.findViewById(R.id.shijuan_details_list_record);
		assertEquals("管理能力测评(共2题)", text(paper, R.id.shijuan_details_tv_name));
		assertEquals(1, records.getAdapter().getCount());
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("50", text(row, R.id.item_jiaocai_kaoshi_record_score));
		records.performItemClick(row, 0, 0);
		Intent review = shadowOf(paper).getNextStartedActivity();
		assertEquals(AnswerDetailsActivity.class.getName(), review.getComponent().getClassName());
		assertEquals(String.valueOf(record), review.getStringExtra("dataId"));

		String takers = text(paper, R.id.shijuan_details_tv_browseSum);  // 答题人数 counts people, not attempts
		// A second attempt by the same user, after which the reopened paper must show the same
		// takers text.
		take(session(me), 4002, "6008,|6010,|");
		assertEquals(takers, text(openPaper(4002).get(), R.id.shijuan_details_tv_browseSum));
	}

	@Test
	public void takingTheExamScoresTheAnswersGiven() {
		TestSupport.login(newUser(null));
		ActivityController<ShiJuanDetailsActivity> paper = openPaper(4001);
		click(paper.get().findViewById(R.id.shijuan_details_btn_start));
		// The answer screen is built from the intent the start button produced.
		AnswerActivity exam = Robolectric.buildActivity(AnswerActivity.class, shadowOf(paper.get()).getNextStartedActivity()).setup().get();
		TextView next = exam.findViewById(R.id.answer_btn_down);
		// "1/2" shows the first of two questions.
		assertEquals("1/2", text(exam, R.id.answer_tv_title));
		pick(exam, 1);
		pick(exam, 0);
		click(next);
		assertEquals("提交", next.getText().toString());
		// Question 2 has no pick yet, so submitting is refused with a toast.
		click(next);
		assertEquals("题目未全部作答，无法提交", ShadowToast.getTextOfLatestToast());
		pick(exam, 0);
		pick(exam, 2);
		pick(exam, 1);
		pick(exam, 2);
		// Going back to question 1 must show no toast: the count taken here must not change.
		int toasts = ShadowToast.shownToastCount();
		click(exam.findViewById(R.id.answer_btn_up));
		assertEquals("1/2", text(exam, R.id.answer_tv_title));
		assertEquals("下一题>", next.getText().toString());
		assertEquals(toasts, ShadowToast.shownToastCount());

		click(exam.findViewById(R.id.answer_fl_datika));
		Intent toCard = shadowOf(exam).getNextStartedActivity();
		AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, toCard).setup().get();
		AdapterView<?> grid = card.findViewById(R.id.answer_card_gv);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		// The card's result is handed back to the exam by hand, since the two activities are built
		// separately; picking card item 1 moves the exam to "2/2".
		shadowOf(exam).receiveResult(toCard, Activity.RESULT_OK, shadowOf(card).getResultIntent());
		assertEquals("2/2", text(exam, R.id.answer_tv_title));
		assertEquals("提交", next.getText().toString());
		click(next);
		// Submitting asks for confirmation; its enter button sends the answers and the exam
		// finishes.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_enter).performClick();
		waitFor(exam::isFinishing);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		// The paper is paused and resumed so its attempt list can show the new record, which must
		// score 100.
		paper.pause().resume();
		ListView records = paper.get().findViewById(R.id.shijuan_details_list_record);
		waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
		assertEquals("100", text(records.getAdapter().getView(0, null, records), R.id.item_jiaocai_kaoshi_record_score));
	}

	@Test
	public void reviewMarksRightAndWrongAndFiltersWrongOnes() {
		String me = newUser(null);
		// These answers score 50 on the review screen.
		long record = take(session(me), 4001, "6001,|6004,|");
		TestSupport.login(me);
		// The same queryType "1" and record id that the attempt list puts on its review intent.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailsActivity.class)
				.putExtra("queryType", "1").putExtra("dataId", String.valueOf(record));
		AnswerDetailsActivity review = Robolectric.buildActivity(AnswerDetailsActivity.class, intent).setup().get();
		ListView list = review.findViewById(R.id.answer_details_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("50", text(review, R.id.answer_details_tv_score));
		assertEquals(2, list.getAdapter().getCount());
		View right = list.getAdapter().getView(0, null, list);
		View wrong = list.getAdapter().getView(1, null, list);
		// The first row is marked right and the second wrong, by icon and question-number colour.
		assertMark(right, R.mipmap.img_true, R.color.green_1);
		assertMark(wrong, R.mipmap.err, R.color.red_e60);
		AdapterView<?> mine = wrong.findViewById(R.id.answer_card_gv_my);
		AdapterView<?> answer = wrong.findViewById(R.id.answer_card_gv_true);
		assertEquals(1, mine.getAdapter().getCount());
		// The wrong row shows one option of mine, and the answer grid's item 1 is "B".
		assertEquals("B", answer.getAdapter().getItem(1));

		// The wrong-only button leaves the single wrong question, still labelled 第2题.
		click(review.findViewById(R.id.answer_details_btn_err));
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("第2题", text(list.getAdapter().getView(0, null, list), R.id.item_answer_tv_id));
	}

	@Test
	public void takersArePraisedAndTheNextPageIsAppended() {
		// 21 takers fill the first page of 20 and leave one for the next page.
		for (int i = 0; i < 21; i++) {
			take(session(newUser(null)), 4002, "6007,|6012,|");
		}
		TestSupport.login(newUser(null));
		ExamDynamicActivity dynamic = openTakers(4002).get();
		RecyclerView takers = dynamic.findViewById(R.id.recycler);
		assertEquals(20, takers.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, dynamic.findViewById(R.id.fragment_details_ly_do).getVisibility());
		assertEquals("0", text(dynamic, R.id.fragment_details_tv_allScore));  // 我的得分 before taking it
		RecyclerView.ViewHolder first = holder(takers, 0);
		String name = text(first.itemView, R.id.item_dynamic_tv_realName);
		assertEquals("0分", text(first.itemView, R.id.item_dynamic_tv_score));
		// Praising the first taker must raise its count to 1; holder(takers, 0) is rebound on each
		// check because the adapter's items are replaced.
		click(first.itemView.findViewById(R.id.item_dynamic_ly_isPraise));
		waitFor(() -> takers.getAdapter().getItemCount() > 0 && "1".equals(text(holder(takers, 0).itemView, R.id.item_dynamic_tv_glSum)));
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		loadMore(takers, () -> takers.getAdapter().getItemCount() > 20);
		// After paging, the first row is still the same taker, so the page was appended, not
		// swapped in.
		assertEquals(name, text(holder(takers, 0).itemView, R.id.item_dynamic_tv_realName));
	}

	@Test
	public void aFailedNextPageOfTakersIsAskedForAgain() {
		// 41 takers give two full pages of 20 and one more on the third.
		for (int i = 0; i < 41; i++) {
			take(session(newUser(null)), 4002, "6008,|6012,|");
		}
		TestSupport.login(newUser(null));
		RecyclerView takers = openTakers(4002).get().findViewById(R.id.recycler);
		loadMore(takers, () -> takers.getAdapter().getItemCount() == 40);
		TestSupport.offline(() ->  // the network fails
				loadMore(takers, () -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
		// Paging again after the failure must bring the rest, and distinct dataIds equal to the
		// size show the failed page was not added twice.
		loadMore(takers, () -> takers.getAdapter().getItemCount() > 40);
		List<?> items = ((MultiTypeAdapter) takers.getAdapter()).getItems();
		assertEquals(items.size(), items.stream().map(u -> ((UserList) u).getDataId()).distinct().count());
	}

	@Test
	public void scrollingTheTakersWhileTheyReloadIsSafe() {
		for (int i = 0; i < 20; i++) {
			take(session(newUser(null)), 4002, "6008,|6012,|");
		}
		TestSupport.login(newUser(null));
		ExamDynamicActivity dynamic = openTakers(4002).get();
		RecyclerView takers = dynamic.findViewById(R.id.recycler);
		waitFor(() -> takers.getChildCount() > 0);
		click(dynamic.findViewById(R.id.btn_ly_fenxi));
		dynamic.findViewById(R.id.btn_ly_details).performClick();
		dynamic.getSupportFragmentManager().executePendingTransactions();  // shown again, the takers reload
		takers.scrollBy(0, takers.getHeight());  // before the reply
		// The test passes if scrolling during the reload throws nothing and the takers come back.
		waitFor(() -> takers.getAdapter().getItemCount() >= 20);
	}

	@Test
	public void leavingTheTakersBeforeTheSpinnerStopsIsSafe() {
		take(session(newUser(null)), 4002, "6007,|6012,|");
		TestSupport.login(newUser(null));
		ActivityController<ExamDynamicActivity> dynamic = openTakers(4002);
		// The screen is destroyed right after setup, and idling afterward runs its delayed work;
		// the test passes if nothing throws.
		dynamic.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // the spinner stops a second after the reply
	}

	@Test
	public void analysisShowsScoreBandsAndSortsQuestionsByRightRate() {
		String cookie = session(newUser(null));
		take(cookie, 4001, "6001,|6006,|");
		TestSupport.login(newUser(null));
		ExamDynamicActivity dynamic = openTakers(4001).get();
		click(dynamic.findViewById(R.id.btn_ly_fenxi));
		ListView bands = dynamic.findViewById(R.id.fenxi_listview);
		ListView questions = dynamic.findViewById(R.id.fragment_fenxi_btn_lv);
		waitFor(() -> bands.getAdapter() != null && questions.getAdapter() != null);
		assertEquals(4, bands.getAdapter().getCount());
		// The first band's count before a second attempt; it must grow by exactly one after that
		// attempt.
		int excellent = Integer.parseInt(text(bands.getAdapter().getView(0, null, bands), R.id.item_fenxi_count));
		assertEquals("第1题", text(questions.getAdapter().getView(0, null, questions), R.id.item_fenxi_details_sort));

		take(session(newUser(null)), 4001, "6001,|6004,6005,|");
		// Switching to details and back to analysis makes the analysis load again.
		click(dynamic.findViewById(R.id.btn_ly_details));
		click(dynamic.findViewById(R.id.btn_ly_fenxi));
		waitFor(() -> text(bands.getAdapter().getView(0, null, bands), R.id.item_fenxi_count).equals(String.valueOf(excellent + 1)));

		click(dynamic.findViewById(R.id.fragment_fenxi_btn_paixu));
		ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_pop);
		// The sort popup's option 2 puts question 2 first, and its answer line must match the
		// correct-answer and right-rate format.
		sorts.performItemClick(sorts.getAdapter().getView(2, null, sorts), 2, 2);
		waitFor(() -> text(questions.getAdapter().getView(0, null, questions), R.id.item_fenxi_details_sort).equals("第2题"));
		assertTrue(text(questions.getAdapter().getView(0, null, questions), R.id.item_fenxi_details_answer).matches("正确答案：A,B +正确率：\\d+%"));
	}

	@Test
	public void praiseRecordListsWhoEncouragedMe() {
		String me = newUser(null);
		String fan = newUser(null);
		long record = take(session(me), 4002, "6008,|6010,6011,|");
		call(session(fan), "addExamZuodaPraise?queryType=1&dataId=" + record);
		TestSupport.login(me);
		ExamDynamicActivity dynamic = openTakers(4002).get();
		TextView glSum = dynamic.findViewById(R.id.fragment_details_tv_glSum);
		assertEquals("我收到1条鼓励＞", glSum.getText().toString());
		click(glSum);
		PraiseRecordActivity praises = Robolectric.buildActivity(PraiseRecordActivity.class, shadowOf(dynamic).getNextStartedActivity()).setup().get();
		ListView list = praises.findViewById(R.id.praise_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		// The praiser's name is "用户" followed by its account from index 7 onward.
		assertEquals("用户" + fan.substring(7), text(list.getAdapter().getView(0, null, list), R.id.item_praise_record_tv_realName));
	}

	/** Opens a paper with the extras the learn tab gives it and waits for its details. */
	private static ActivityController<ShiJuanDetailsActivity> openPaper(long paper) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiJuanDetailsActivity.class)
				.putExtra("dataId", String.valueOf(paper)).putExtra("type", "3").putExtra("queryType", "1").putExtra("courseId", "0");
		ActivityController<ShiJuanDetailsActivity> controller = Robolectric.buildActivity(ShiJuanDetailsActivity.class, intent).setup();
		// Returns only once the name label is filled, so callers can read loaded details.
		waitFor(() -> !text(controller.get(), R.id.shijuan_details_tv_name).isEmpty());
		return controller;
	}

	/** From the paper, the takers screen with its first page shown. */
	private static ActivityController<ExamDynamicActivity> openTakers(long paper) {
		ShiJuanDetailsActivity details = openPaper(paper).get();
		// The look button starts the takers screen, which is built from that intent.
		click(details.findViewById(R.id.shijuan_details_btn_look));
		ActivityController<ExamDynamicActivity> dynamic = Robolectric.buildActivity(ExamDynamicActivity.class,
				shadowOf(details).getNextStartedActivity()).setup();
		waitFor(() -> !text(dynamic.get(), R.id.fragment_details_tv_name).isEmpty());
		return dynamic;
	}

	/** Taps option `option` of the question on screen. */
	private static void pick(AnswerActivity exam, int option) {
		ListView questions = exam.findViewById(R.id.answer_list);
		// Only the question list's position 0 is used, and its view is built fresh by getView, so
		// the question on screen must be that adapter's first item.
		ListView options = questions.getAdapter().getView(0, null, questions).findViewById(R.id.item_answer_list);
		click(options.getAdapter().getView(option, null, options).findViewById(R.id.item_answer_item_ly));
	}

	private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
		// Builds and binds a new view-type-0 holder for a position instead of finding an on-screen
		// child, so rows can be read even when off-screen; this assumes every row uses type 0.
		RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
		list.getAdapter().bindViewHolder(holder, position);
		return holder;
	}

	private static void assertMark(View row, int icon, int color) {
		// Compares the mark icon's resource id and the number's text colour against the expected
		// ones.
		assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.item_answer_img_isRight)).getDrawable()).getCreatedFromResId());
		assertEquals(row.getResources().getColor(color), ((TextView) row.findViewById(R.id.item_answer_tv_id)).getCurrentTextColor());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Submits answers to both questions of a paper ("6001,|6004,6005,|"); returns the record id. */
	private static long take(String cookie, long paper, String answers) {
		// The first question id is 5001 for paper 4001 and 5003 for any other; str1 lists it and
		// the next id, each followed by "|". For example, paper 4002 gives "5003|5004|".
		long first = paper == 4001 ? 5001 : 5003;
		return call(cookie, "addExam?queryType=1&type=3&courseId=0&dataId=" + paper + "&str1=" + first + "|" + (first + 1)
				+ "|&str2=" + answers).get("dataId").getAsLong();
	}

	private static JsonObject call(String cookie, String path) {
		try {
			// Every "|" is sent as %7C in the query; the Cookie header is set only when a cookie
			// is given.
			HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.server().url() + path.replace("|", "%7C")).openConnection();
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
				// The \A delimiter makes the scanner return the whole body as one token, parsed as
				// a JSON object.
				return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
			}
		} catch (Exception e) {
			// Any failure, such as an error status or a body that is not an object, fails the test
			// as an AssertionError.
			throw new AssertionError(e);
		}
	}
}
