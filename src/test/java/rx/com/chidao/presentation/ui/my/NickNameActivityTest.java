/*
 * Robolectric tests of changing the nickname from the profile editor. The save helper taps the
 * title bar's save button and confirms the dialog; SignatureActivityTest also uses it. One test
 * checks the empty-name message and the length shown after saving. The other checks that a company
 * account is refused before any screen opens.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {

	/** Taps 保存 and confirms. */
	static void save(android.app.Activity screen) {
		click(screen.findViewById(R.id.fl_right));
		// Saving goes through a confirmation dialog, so both taps are needed before any check or
		// request happens.
		click(EditInfoActivityTest.dialog().findViewById(R.id.dialog_hint_enter));
	}

	@Test
	public void emptyNameKeepsTheScreensMessageAndASavedOneShowsAtMostTenCharacters() {
		ActivityController<EditInfoActivity> editor = EditInfoActivityTest.openEditor();
		click(editor.get().findViewById(R.id.edit_btn_nickname));
		NickNameActivity nick = next(editor.get(), NickNameActivity.class);
		save(nick);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// An empty name leaves the screen open.
		assertFalse(nick.isFinishing());

		((EditText) nick.findViewById(R.id.et_nick_name)).setText("一二三四五六七八九十十一");
		save(nick);
		waitFor(nick::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming the editor makes it reload the profile and show the saved name.
		editor.pause().resume();
		TextView name = editor.get().findViewById(R.id.edit_btn_nickname);
		waitFor(() -> name.getText().toString().equals("一二三四五六七八九十"));
	}

	@Test
	public void companyUsersCannotChangeTheirNickname() {
		TestSupport.login("CD0001");
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_btn_edit));
		EditInfoActivity edit = next(main, EditInfoActivity.class);
		// Clears starts left by earlier steps, so the null check below only sees what the nickname
		// tap started.
		shadowOf(edit).clearNextStartedActivities();
		click(edit.findViewById(R.id.edit_btn_nickname));
		assertEquals("企业用户无法修改昵称", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(edit).getNextStartedActivity());
	}
}
