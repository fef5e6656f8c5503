/*
 * Walks one arranged company exam through its whole life as a fresh company user. The exam first
 * appears in the task tab's pending list. Its screen then shows the exam name with the question
 * count and hands the course and questions on to the answer screen. After answers are posted
 * straight to the backend, the same screen shows a score and opens the details. Finally the exam
 * shows in the done list, where clicking the row opens the exam screen again.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.row;
import static rx.com.chidao.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentTwoTest;
import rx.com.chidao.presentation.ui.ShiJuan.AnswerActivity;
import rx.com.chidao.presentation.ui.ShiJuan.AnswerDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class ExamAnpaiActivityTest {

	private static final String EXAM = "三月设备操作考试";

	@Test
	public void takeAPendingExamThenReviewIt() {
		// A new user in the seed company has the arranged exam pending and no earlier answers, so
		// the pending list and the score of 40 depend on this run alone.
		String user = TestSupport.newUser("驰道科技有限公司");
		MainActivity main = FragmentTwoTest.taskTab(user);
		View tab = FragmentTwoTest.taskView(main);
		click(tab.findViewById(R.id.task_btn_company));
		click(tab.findViewById(R.id.task_btn_company_Exam));
		ListView pending = tab.findViewById(R.id.fy_exam_arrange_no_list);
		waitFor(() -> row(pending, R.id.no_exam_tv_name, EXAM) != null);
		// With a pending exam, the pending list's data panel is visible.
		assertEquals(View.VISIBLE, tab.findViewById(R.id.fy_exam_arrange_yes_data).getVisibility());

		click(row(pending, R.id.no_exam_tv_name, EXAM).findViewById(R.id.no_exam_btn));
		// The exam screen is built from the intent that main started when the row's button was
		// clicked, so it gets the extras the task tab set.
		ActivityController<ExamAnpaiActivity> exam = Robolectric.buildActivity(ExamAnpaiActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		TextView name = exam.get().findViewById(R.id.kaoshi_no_tv_name);
		// The name arrives with the exam's reply, so the test waits until it is no longer empty.
		waitFor(() -> name.getText().length() > 0);
		assertEquals(EXAM + "（共2题）", name.getText().toString());
		click(exam.get().findViewById(R.id.kaoshi_btn));
		Intent answer = shadowOf(exam.get()).getNextStartedActivity();
		assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
		// The answer screen must receive type 5, course 7101 and both questions. The addExam call
		// below repeats these values by hand.
		assertEquals("5", answer.getStringExtra("type"));
		assertEquals("7101", answer.getStringExtra("courseId"));
		assertEquals(2, ((List<?>) answer.getSerializableExtra("topicItem")).size());

		// what the answer screen sends: the first question right, the second wrong
		String reply = TestSupport.call(user, "addExam", "queryType", "2", "type", "5", "courseId", "7101", "dataId", "4003",
				"str1", "5005|5006|", "str2", "6013,|6015,|");
		// Pausing and resuming makes the screen load the exam again, and it now shows the stored
		// score.
		exam.pause().resume();
		TextView score = exam.get().findViewById(R.id.kaoshi_yes_tv_allScore);
		waitFor(() -> score.getText().toString().equals("40"));
		click(exam.get().findViewById(R.id.kaoshi_btn));
		Intent details = shadowOf(exam.get()).getNextStartedActivity();
		assertEquals(AnswerDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The regex keeps only the digits after "dataId": in the reply. A reply containing
		// "dataId":88 gives "88", which the details screen must receive.
		assertEquals(reply.replaceAll(".*\"dataId\":(\\d+).*", "$1"), details.getStringExtra("dataId"));

		// Clicking the exam button again reloads both lists, so the answered exam moves from
		// pending to done.
		click(tab.findViewById(R.id.task_btn_company_Exam));
		ListView done = tab.findViewById(R.id.fy_exam_arrange_yes_list);
		waitFor(() -> row(done, R.id.yes_exam_tv_name, EXAM) != null);
		View row = row(done, R.id.yes_exam_tv_name, EXAM);
		assertEquals("40", ((TextView) row.findViewById(R.id.yes_exam_tv_score)).getText().toString());
		// With its only exam answered, the pending list now shows its no-data panel.
		assertEquals(View.VISIBLE, tab.findViewById(R.id.fy_exam_arrange_no_data).getVisibility());
		// A click on a done row starts ExamAnpaiActivity again for course 7101, so the user can
		// review the result.
		done.performItemClick(row, done.indexOfChild(row), 0);
		Intent review = shadowOf(main).getNextStartedActivity();
		assertEquals(ExamAnpaiActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("7101", review.getStringExtra("courseId"));
	}
}
