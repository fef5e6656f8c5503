/*
 * Follows a company account from the task tab's company panel into a training plan in
 * PeixunDetailsActivity, starts one video course and one exam from it, then returns to the tab.
 * The test checks that the plan's unseen-material count drops by one after the video. It reuses
 * FragmentTwoTest's taskTab and taskView, and it reads the count through unseen, which tolerates a
 * row that is not yet shown.
 */
package rx.com.chidao.presentation.ui.Peixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.row;
import static rx.com.chidao.TestSupport.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentTwoTest;
import rx.com.chidao.presentation.ui.ShiJuan.ShiJuanDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class PeixunDetailsActivityTest {

	@Test
	public void companyUserStudiesATrainingPlan() {
		// A fixed company account is used because the plan and its courses already belong to it;
		// nothing is seeded here.
		MainActivity main = FragmentTwoTest.taskTab("CD0001");
		View tab = FragmentTwoTest.taskView(main);
		click(tab.findViewById(R.id.task_btn_company));
		RecyclerView plans = tab.findViewById(R.id.recycler_peixun);
		waitFor(() -> row(plans, R.id.fragment_peixun_tv_name, "新员工培训计划") != null);
		// The count starts at 2 and must fall to 1 by the end, after one video has been opened.
		assertEquals("未看教材：2次", unseen(plans));
		TestSupport.tapRow(row(plans, R.id.fragment_peixun_tv_name, "新员工培训计划"));
		PeixunDetailsActivity plan = TestSupport.next(main, PeixunDetailsActivity.class);
		ViewGroup courses = plan.findViewById(R.id.peixun_detail_list_details);
		waitFor(() -> courses.getChildCount() == 2);
		assertEquals("培训周期：2024-03-01至2024-03-31", ((TextView) plan.findViewById(R.id.peixun_detail_tv_zhouqi)).getText().toString());

		View video = row(courses, R.id.item_peixun_details_name, "设备操作演示");
		assertEquals("应该学习次数：1", ((TextView) video.findViewById(R.id.item_peixun_details_tv_sum1)).getText().toString());
		// The video row's button must start SimplePlayer with a url ending in material/3006.
		click(video.findViewById(R.id.item_peixun_details_btn));
		Intent play = shadowOf(plan).getNextStartedActivity();
		assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getStringExtra("url").endsWith("material/3006"));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());  // the browse record is in

		ViewGroup exams = plan.findViewById(R.id.peixun_detail_list_kaoshi);
		// The first exam row's button must start ShiJuanDetailsActivity with type "4" and courseId
		// "7001".
		click(exams.getChildAt(0).findViewById(R.id.item_jiaocai_kaoshi_btn));
		Intent exam = shadowOf(plan).getNextStartedActivity();
		assertEquals(ShiJuanDetailsActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("4", exam.getStringExtra("type"));
		assertEquals("7001", exam.getStringExtra("courseId"));

		// 考试安排, then 个人 and back to 企业: only the plans panel shows
		click(tab.findViewById(R.id.task_btn_company_Exam));
		click(tab.findViewById(R.id.task_btn_personal));
		click(tab.findViewById(R.id.task_btn_company));
		// Switching to personal and back to company must leave the exam-arrangement panel hidden,
		// even though it was shown just before.
		assertEquals(View.GONE, tab.findViewById(R.id.fy_exam_arrange).getVisibility());
		// The label is polled rather than asserted once, since the plan list is read again after
		// the panel switch.
		waitFor(() -> "未看教材：1次".equals(unseen(plans)));
	}

	/**
	 * Returns null while the plan row is not bound yet, so the waitFor above simply stays false
	 * instead of throwing.
	 */
	private static String unseen(RecyclerView plans) {
		View plan = row(plans, R.id.fragment_peixun_tv_name, "新员工培训计划");
		return plan == null ? null : ((TextView) plan.findViewById(R.id.fragment_peixun_tv_sum2)).getText().toString();
	}
}
