package rx.com.chidao.presentation.ui.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import rx.com.chidao.TestSupport;
import rx.com.chidao.Util.LoginDBUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void passwordLoginWritesTheUserRow() {
		TestSupport.login("13800000001");
		List<Map<String, Object>> rows = LoginDBUtils.getLoginInfo(RuntimeEnvironment.getApplication());
		assertEquals("1", rows.get(0).get("autoLogin"));
	}
}
