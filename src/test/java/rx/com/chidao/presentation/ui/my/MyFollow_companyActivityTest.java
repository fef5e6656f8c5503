/*
 * Robolectric test that a company account's colleague list leaves out followed users from outside
 * the company. Seed account CD0001 follows a fresh personal user and CD0003. The test then opens
 * the followed list and, from it, the company friends screen. Both screens are checked through
 * getItems() mapped to real names.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;
import static rx.com.chidao.presentation.ui.MainFragment.FragmentFourTest.follow;
import static rx.com.chidao.presentation.ui.my.MyFollowActivityTest.nameOf;
import static rx.com.chidao.presentation.ui.my.MyFollowActivityTest.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.UserList;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFollow_companyActivityTest {

	@Test
	public void aCompanyUserSeesOnlyColleaguesAmongTheFollowed() {
		String outsider = TestSupport.newUser(null);
		follow("CD0001", outsider);
		follow("CD0001", "CD0003");
		TestSupport.login("CD0001");
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_ly_gz));
		MyFollowActivity followed = next(main, MyFollowActivity.class);
		// Waiting for the outsider in the full list confirms both follows have loaded before the
		// colleague screen is opened.
		waitFor(() -> names(followed.getItems()).contains(nameOf(outsider)));

		click(followed.findViewById(R.id.follow_ly_company));
		MyFollow_companyActivity colleagues = next(followed, MyFollow_companyActivity.class);
		assertEquals("企业好友", text(colleagues.getWindow().getDecorView(), R.id.tv_title));
		waitFor(() -> names(colleagues.getItems()).contains("赵强"));
		// The outsider appears in the full followed list but must not appear among colleagues.
		assertFalse(names(colleagues.getItems()).contains(nameOf(outsider)));
	}

	/**
	 * Every row is cast to UserList, so a row of another type throws ClassCastException.
	 */
	static List<String> names(List<Object> rows) {
		List<String> names = new ArrayList<>();
		for (Object row : rows) {
			names.add(((UserList) row).getRealName());
		}
		return names;
	}
}
