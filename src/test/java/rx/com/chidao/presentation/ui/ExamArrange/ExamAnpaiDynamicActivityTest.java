/*
 * Checks the exam's ranking and analysis screen, which opens from the exam screen's look button. A
 * colleague in the seed company first answers the arranged exam over HTTP. A second, fresh user
 * then opens the exam. The ranking lists the colleague with a score and a praise count, the viewer
 * has no rank yet, and praising the colleague raises the count and shows a toast. The analysis tab
 * then lists the exam's questions.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

import static org.junit.Assert.assertEquals;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.row;
import static rx.com.chidao.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ExamAnpaiDynamicActivityTest {

	@Test
	public void rankingAnalysisAndPraiseAColleague() {
		String colleague = TestSupport.newUser("驰道科技有限公司");
		// The colleague answers before the viewer opens the screen, so the ranking already holds a
		// row for them; the test expects that row to score 100分.
		TestSupport.call(colleague, "addExam", "queryType", "2", "type", "5", "courseId", "7101", "dataId", "4003",
				"str1", "5005|5006|", "str2", "6013,|6015,6016,|");
		// Fresh users show as 用户 plus the last four digits of their mobile. The mobile
		// 16600000007, for example, shows as 用户0007.
		String name = "用户" + colleague.substring(colleague.length() - 4);
		String user = TestSupport.newUser("驰道科技有限公司");
		// The viewer is a second fresh user who has not taken the exam.
		TestSupport.login(user);
		// the arranged exam as the task tab opens it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAnpaiActivity.class).putExtra("queryType", "2")
				.putExtra("dataId", "4003").putExtra("type", "5").putExtra("courseId", "7101");
		// Built straight from the extras the task tab would pass, so the test does not depend on
		// the task tab.
		ExamAnpaiActivity exam = Robolectric.buildActivity(ExamAnpaiActivity.class, intent).setup().get();
		TextView examName = exam.findViewById(R.id.kaoshi_no_tv_name);
		waitFor(() -> examName.getText().length() > 0);
		click(exam.findViewById(R.id.kaoshi_content_btn_look));
		ExamAnpaiDynamicActivity dynamic = TestSupport.next(exam, ExamAnpaiDynamicActivity.class);

		ListView ranking = dynamic.findViewById(R.id.fragment_details_list);
		waitFor(() -> row(ranking, R.id.item_dynamic_tv_realName, name) != null);
		// A viewer who has not taken the exam has no rank, shown as —.
		assertEquals("—", text(dynamic, R.id.fragment_details_tv_rank));
		assertEquals(View.VISIBLE, dynamic.findViewById(R.id.fragment_details_ly_do).getVisibility());
		View mate = row(ranking, R.id.item_dynamic_tv_realName, name);
		assertEquals("100分", text(mate, R.id.item_dynamic_tv_score));
		// No one has praised the colleague yet, so the count starts at 0.
		assertEquals("0", text(mate, R.id.item_dynamic_tv_glSum));

		click(mate.findViewById(R.id.item_dynamic_ly_isPraise));
		// The row is looked up again on each check, because the list may redraw its rows after the
		// praise reply.
		waitFor(() -> "1".equals(text(row(ranking, R.id.item_dynamic_tv_realName, name), R.id.item_dynamic_tv_glSum)));
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

		click(dynamic.findViewById(R.id.btn_ly_fenxi));
		ListView questions = dynamic.findViewById(R.id.fragment_fenxi_btn_lv);
		// The question list is filled by a reply, so the test waits until its adapter exists and
		// holds the exam's two questions.
		waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
		assertEquals(4, ((ListView) dynamic.findViewById(R.id.fenxi_listview)).getAdapter().getCount());
	}

	/**
	 * Reads text from a row or other view; the overload below reads it from an activity.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
