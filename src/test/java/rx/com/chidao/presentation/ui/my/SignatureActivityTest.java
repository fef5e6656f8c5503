/*
 * Robolectric test that a signature saved from the profile editor shows on the me tab. It opens
 * the editor and then the signature screen, types and saves through NickNameActivityTest.save. It
 * waits for the screen to finish, then switches tabs so the me tab reloads.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.next;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

	@Test
	public void savedSignatureShowsOnTheMeTab() {
		TestSupport.login(TestSupport.newUser(null));
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_btn_edit));
		EditInfoActivity edit = next(main, EditInfoActivity.class);
		click(edit.findViewById(R.id.edit_btn_sign));
		SignatureActivity sign = next(edit, SignatureActivity.class);
		((EditText) sign.findViewById(R.id.et_nick_name)).setText("今天也要加油");
		NickNameActivityTest.save(sign);
		waitFor(sign::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// Switching away and back makes the me tab reload and show the new signature.
		click(main.findViewById(R.id.main_tab_study));
		click(main.findViewById(R.id.main_tab_my));
		TextView signature = main.findViewById(R.id.my_tv_signature);
		waitFor(() -> signature.getText().toString().equals("今天也要加油"));
	}
}
