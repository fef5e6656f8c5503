package rx.com.chidao.presentation.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.Util.UIHelper;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	private static final int OP_POST_NOTIFICATION = 11;

	@Test
	public void showsTheNotificationTipWhileNotificationsAreOff() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		AppOpsManager ops = (AppOpsManager) from.getSystemService(Context.APP_OPS_SERVICE);
		int uid = from.getApplicationInfo().uid;
		shadowOf(ops).setMode(OP_POST_NOTIFICATION, uid, from.getPackageName(), AppOpsManager.MODE_IGNORED);
		UIHelper.showMessage(from);
		ActivityController<MessageActivity> m = Robolectric.buildActivity(MessageActivity.class, shadowOf(from).getNextStartedActivity()).setup();
		View tip = m.get().findViewById(R.id.message_btn_tip);
		assertEquals(View.VISIBLE, tip.getVisibility());
		TestSupport.click(tip);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(m.get()).getNextStartedActivity().getAction());

		shadowOf(ops).setMode(OP_POST_NOTIFICATION, uid, from.getPackageName(), AppOpsManager.MODE_ALLOWED);
		m.pause().resume();
		assertEquals(View.GONE, tip.getVisibility());
	}
}
