/*
 * Tests the profile tab. userId and follow are public static helpers that act for an account
 * through TestSupport.call. userId parses the queryUserInfo reply with Gson into BaseList and
 * returns its user id as a string. follow sends a dongtaiDo request with the target's id as
 * dataId. The profile test seeds posts, followers, one follow and a signature through these calls,
 * then logs in and checks each count and text the tab shows.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.call;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentFourTest {

	/** The stand-in's id of a user. */
	public static String userId(String account) {
		// Only getUserId is read from the parsed reply; String.valueOf gives the form used as a
		// request value and in the job-number text.
		return String.valueOf(new Gson().fromJson(call(account, "queryUserInfo"), BaseList.class).getUserId());
	}

	/** account follows target, in a session of its own. */
	public static void follow(String account, String target) {
		call(account, "dongtaiDo", "queryType", "1", "type", "1", "dataId", userId(target), "content", "");
	}

	@Test
	public void showsMyProfileAndAddsUpBothPlatformsCounts() {
		String me = TestSupport.newUser("驰道科技有限公司");
		// One post goes on each platform (queryType 1 and 2). The post count must add both, giving
		// 2.
		call(me, "addDongtai", "queryType", "1", "categoryId", "10", "content", "公开动态");
		call(me, "addDongtai", "queryType", "2", "categoryId", "10", "content", "企业动态");
		// Two new users follow me, one with no company and one in the same company, so the fan
		// count must read 2.
		follow(TestSupport.newUser(null), me);
		follow(TestSupport.newUser("驰道科技有限公司"), me);
		// me follows one account, so the follow count must read 1.
		follow(me, "CD0002");
		call(me, "editUserInfo", "type", "3", "keyword", "安全第一");
		TestSupport.login(me);

		MainActivity main = tab(R.id.main_tab_my);
		TextView fans = main.findViewById(R.id.my_tv_fsSum);
		// The fan count fills in after the reply, so it is waited on; the other values are read
		// once it shows 2.
		waitFor(() -> fans.getText().toString().equals("2"));
		assertEquals("1", ((TextView) main.findViewById(R.id.my_tv_gzSum)).getText().toString());
		assertEquals("2", ((TextView) main.findViewById(R.id.my_tv_dtSum)).getText().toString());
		assertEquals("工号：CD" + userId(me), ((TextView) main.findViewById(R.id.my_tv_userName)).getText().toString());
		assertEquals("安全第一", ((TextView) main.findViewById(R.id.my_tv_signature)).getText().toString());
	}

	@Test
	public void opensTheUserAgreement() {
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_btn_agreement));
		WebMainActivity page = next(main, WebMainActivity.class);
		assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
		// The web view must load exactly this URL, query included.
		assertEquals("http://app-host.example/api/?a=app&m=app_user_agreement",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
