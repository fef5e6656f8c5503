/*
 * Robolectric tests of the task tab that MainActivity shows through FragmentTwo. They cover
 * opening and deleting entries in its collection list, opening one recorded exam attempt, and
 * switching between its company and personal panels. Each test seeds data with TestSupport.call
 * before the tab opens, calls taskTab to log in and show the tab, then uses taskView to find the
 * fragment's root view. Both static helpers are shared with PeixunDetailsActivityTest.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.row;
import static rx.com.chidao.TestSupport.waitFor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.JiaoCai.JiaoCaiDetailsActivity;
import rx.com.chidao.presentation.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentTwoTest {

	@Test
	public void collectionsOpenAndDelete() {
		String user = TestSupport.newUser(null);
		// Two collectionDo calls with different dataId and type values create the entries the list
		// shows; the test later expects exactly these two rows, which holds only because the user
		// is fresh.
		TestSupport.call(user, "collectionDo", "queryType", "1", "dataId", "2002", "type", "1", "doType", "1");
		TestSupport.call(user, "collectionDo", "queryType", "1", "dataId", "4002", "type", "3", "doType", "1");
		MainActivity main = taskTab(user);
		RecyclerView list = taskView(main).findViewById(R.id.recycler_collection);
		waitFor(() -> list.getChildCount() == 2);

		TestSupport.tapRow(row(list, R.id.item_collection_tv_name, "团队管理入门"));
		// Tapping a row must start JiaoCaiDetailsActivity carrying that row's dataId and type, the
		// same "2002" and "1" seeded on the first collectionDo call.
		Intent course = shadowOf(main).getNextStartedActivity();
		assertEquals(JiaoCaiDetailsActivity.class.getName(), course.getComponent().getClassName());
		assertEquals("2002", course.getStringExtra("dataId"));
		assertEquals("1", course.getStringExtra("type"));

		// The other row is deleted first, so the test can check that one delete removes only its
		// own row and the named row survives.
		click(row(list, R.id.item_collection_tv_name, "管理能力测评").findViewById(R.id.item_collection_btn_del));
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertNotNull(row(list, R.id.item_collection_tv_name, "团队管理入门"));

		click(row(list, R.id.item_collection_tv_name, "团队管理入门").findViewById(R.id.item_collection_btn_del));
		// The wait needs both the empty list and the visible no_data view, since the placeholder
		// only matters once the last row has gone.
		waitFor(() -> list.getChildCount() == 0 && taskView(main).findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, taskView(main).findViewById(R.id.no_data).getVisibility());
	}

	@Test
	public void examRecordsOpenOne() {
		String user = TestSupport.newUser(null);
		String reply = TestSupport.call(user, "addExam", "queryType", "1", "type", "3", "courseId", "0", "dataId", "4002",
				"str1", "5003|5004|", "str2", "6008,|6010,|");
		// The regex keeps the digits after "dataId": in the raw reply, so a reply holding
		// "dataId":123 yields "123"; if nothing matches, replaceAll returns the whole reply and
		// the extra check below fails.
		String recordId = reply.replaceAll(".*\"dataId\":(\\d+).*", "$1");
		MainActivity main = taskTab(user);
		View tab = taskView(main);
		click(tab.findViewById(R.id.task_btn_my_Exam));
		RecyclerView list = tab.findViewById(R.id.recycler_exam);
		waitFor(() -> row(list, R.id.fragment_exam_name, "管理能力测评") != null);
		View paper = row(list, R.id.fragment_exam_name, "管理能力测评");
		// Exactly one attempt exists for this fresh user, so the average label reflects that
		// single submission.
		assertEquals("平均得分：50分", ((TextView) paper.findViewById(R.id.fragment_exam_avgScore)).getText().toString());

		ViewGroup records = paper.findViewById(R.id.fragment_exam_lv_record);
		// The first record row's time view opens the attempt, whose intent must carry queryType
		// "1" and the id taken from the addExam reply.
		click(records.getChildAt(0).findViewById(R.id.item_jiaocai_kaoshi_record_time));
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals("1", details.getStringExtra("queryType"));
		assertEquals(recordId, details.getStringExtra("dataId"));
	}

	@Test
	public void companyPartNeedsACompanyUser() {
		// A fixed account, not one from newUser, is expected to lack company rights: the tap shows
		// a refusal toast and the company panel stays hidden.
		MainActivity main = taskTab("13800000001");
		View tab = taskView(main);
		click(tab.findViewById(R.id.task_btn_company));
		assertEquals("您无企业用户权限。请切换到“公共平台”进行操作", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, tab.findViewById(R.id.task_ly_company).getVisibility());
	}

	@Test
	public void thePersonalButtonHidesTheCompanyPart() {
		// Unlike the null-argument users elsewhere, this user is created with a name argument, and
		// the company panel opens for it.
		MainActivity main = taskTab(TestSupport.newUser("任务个人切换公司"));
		View tab = taskView(main);
		click(tab.findViewById(R.id.task_btn_company));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.task_ly_company).getVisibility());
		click(tab.findViewById(R.id.task_btn_personal));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.task_ly_personal).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.task_ly_company).getVisibility());
	}

	/** Logs in and opens the task tab. */
	public static MainActivity taskTab(String account) {
		TestSupport.login(account);
		return TestSupport.tab(R.id.main_tab_task);
	}

	/**
	 * Scans the support fragment manager for the first FragmentTwo and returns its root view; a
	 * missing fragment throws AssertionError, so the test fails here instead of failing later on a
	 * null view.
	 */
	public static View taskView(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof FragmentTwo) {
				return f.getView();
			}
		}
		throw new AssertionError("no task tab");
	}
}
