/*
 * Tests the course and topic detail screen. open builds JiaoCaiDetailsActivity from an Intent with
 * the queryType, dataId and type extras. It then waits until the name view shows the expected
 * name, which marks the detail reply as handled. learn taps a material row's button and waits for
 * the latest dialog to close. studied parses the 已学 count, and icon reads which drawable resource
 * backs the collect icon. The tests compare counts across a fresh open of the same course, check
 * the Intents that material and exam rows start, and toggle collection twice.
 */
package rx.com.chidao.presentation.ui.JiaoCai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.ShiJuan.ShiJuanDetailsActivity;
import rx.com.chidao.presentation.ui.WebViewActivity;

/** A course or topic and collecting it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JiaoCaiDetailsActivityTest {

	@Test
	public void studyingAVideoAndADocumentOpensThemAndCountsTheStudy() {
		JiaoCaiDetailsActivity course = open("2001", "1", "安全生产基础");
		// The count is read first, so the final check depends only on the change and not on
		// earlier runs.
		int before = studied(course);

		learn(course, "安全生产视频课");
		SimplePlayer player = TestSupport.next(course, SimplePlayer.class);
		VideoView video = player.findViewById(R.id.simple_player_video);
		// The player must get the server's base URL followed by material/3001.
		assertEquals(TestSupport.server().url() + "material/3001", shadowOf(video).getVideoPath());

		learn(course, "安全生产手册");
		WebViewActivity page = TestSupport.next(course, WebViewActivity.class);
		assertEquals(TestSupport.server().url() + "material/3002", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("安全生产手册", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

		// Opening the same course again reloads its detail. Its study count must be two higher,
		// one for each material learned.
		assertEquals(before + 2, studied(open("2001", "1", "安全生产基础")));
	}

	@Test
	public void aTopicListsItsCoursesMaterialsAndPapers() {
		JiaoCaiDetailsActivity topic = open("2101", "2", "新员工入职专题");
		// With type "2", the title bar reads 专题.
		assertEquals("专题", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
		assertNotNull(TestSupport.row(topic.findViewById(R.id.jiaocai_detail_list_zhuanti), R.id.item_jiaocai_name_tv, "团队管理入门"));
		assertNotNull(TestSupport.row(topic.findViewById(R.id.jiaocai_detail_list_details), R.id.item_jiaocai_details_name, "管理案例汇编"));

		View paper = TestSupport.row(topic.findViewById(R.id.jiaocai_detail_list_kaoshi), R.id.item_jiaocai_kaoshi_name, "管理能力测评");
		TestSupport.click(paper.findViewById(R.id.item_jiaocai_kaoshi_btn));
		Intent exam = shadowOf(topic).getNextStartedActivity();
		assertEquals(ShiJuanDetailsActivity.class.getName(), exam.getComponent().getClassName());
		// The three extras are joined with spaces, so one assertion shows all of them when it
		// fails.
		assertEquals("4002 2 2101", exam.getStringExtra("dataId") + " " + exam.getStringExtra("type") + " " + exam.getStringExtra("courseId"));
	}

	@Test
	public void theTitleIconCollectsAndUncollects() {
		TestSupport.login("13800000001");
		JiaoCaiDetailsActivity course = open("2002", "1", "团队管理入门");
		// The starting icon depends on state kept by the server, so the test reads it and toggles
		// away and back rather than assuming it.
		int start = icon(course);
		// other is whichever of the two collect icons start is not.
		int other = start == R.mipmap.shoucang_n ? R.mipmap.shoucang_y : R.mipmap.shoucang_n;
		for (int want : new int[] {other, start}) {
			// Clearing toasts before each click makes the success toast checked below come from
			// this click.
			ShadowToast.reset();
			TestSupport.click(course.findViewById(R.id.fl_right));
			TestSupport.waitFor(() -> icon(course) == want);
			assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		}
	}

	private static JiaoCaiDetailsActivity open(String dataId, String type, String name) {
		TestSupport.server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiaoCaiDetailsActivity.class)
				.putExtra("queryType", "1").putExtra("dataId", dataId).putExtra("type", type);
		JiaoCaiDetailsActivity a = Robolectric.buildActivity(JiaoCaiDetailsActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> name.equals(((TextView) a.findViewById(R.id.jiaocai_detail_tv_name)).getText().toString()));
		return a;
	}

	/** Taps the learn button of a material row and waits for the study to be counted. */
	private static void learn(JiaoCaiDetailsActivity course, String material) {
		View row = TestSupport.row((ViewGroup) course.findViewById(R.id.jiaocai_detail_list_details), R.id.item_jiaocai_details_name, material);
		TestSupport.click(row.findViewById(R.id.item_jiaocai_details_btn));
		// This wait needs the click to have shown a dialog; it ends once the latest dialog is no
		// longer showing.
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	private static int studied(JiaoCaiDetailsActivity course) {
		String text = ((TextView) course.findViewById(R.id.jiaocai_detail_tv_browseSum)).getText().toString();
		// The text is 已学 followed by a number; dropping the prefix turns 已学5 into 5. Any other
		// text makes parseInt throw.
		return Integer.parseInt(text.replace("已学", ""));
	}

	private static int icon(JiaoCaiDetailsActivity course) {
		// Robolectric records the resource id a drawable was created from, which tells which
		// collect icon is the background now.
		return shadowOf(course.findViewById(R.id.tv_right).getBackground()).getCreatedFromResId();
	}
}
