/*
 * Robolectric tests of the profile editor: avatar from the album or the camera, then sex and
 * birthday saved through the server. Each test reaches the editor with openEditor, which logs in a
 * fresh user and follows the me tab's edit button. Picture flows answer the editor's
 * startActivityForResult calls by hand: a JPEG is written where the requested intent points, then
 * receiveResult hands it back. External storage is a temp folder mounted before every test, and
 * the dialog helpers here are also used by the other my-screen tests.
 */
package rx.com.chidao.presentation.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rx.com.chidao.TestSupport.click;
import static rx.com.chidao.TestSupport.tab;
import static rx.com.chidao.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.presentation.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

	/** One folder for every test's storage, since the support library's FileProvider keeps the first roots it saw. */
	private static File sdcard;

	/**
	 * Runs before every test; the folder is created only on the first run, and storage is
	 * remounted each time because a test may switch it to removed.
	 */
	@Before
	public void mountStorage() throws IOException {
		if (sdcard == null) {
			sdcard = Files.createTempDirectory("sdcard").toFile();
		}
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The view under root showing text. */
	static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = withText(((ViewGroup) root).getChildAt(i), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	static View dialog() {
		// Only the most recently shown dialog is reached, so it must be read after the tap that
		// opens it.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** A fresh user's profile editor, opened from the me tab; its controller pauses and resumes it. */
	static ActivityController<EditInfoActivity> openEditor() {
		TestSupport.login(TestSupport.newUser(null));
		MainActivity main = tab(R.id.main_tab_my);
		click(main.findViewById(R.id.my_btn_edit));
		// The editor is built from the intent the me tab started, so it gets the extras that tab
		// passes.
		return Robolectric.buildActivity(EditInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	/** Writes a photo, as the camera or the crop screen does. */
	static void writePhoto(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// A blank 480 by 480 bitmap saved as JPEG at quality 90 gives a real image file for
			// the editor to read.
			Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Answers the crop screen the editor opens on the source, then waits for the uploaded avatar to show. */
	static void cropAndSeeAvatar(EditInfoActivity edit, Uri source) throws IOException {
		// Taking the next result request removes it, so each crop must be answered once, right
		// after the step that asked for it.
		IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(source, crop.intent.getData());
		// The crop result is written at the path of the EXTRA_OUTPUT uri the editor asked for,
		// before the result is delivered.
		writePhoto(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);
		// A fresh user has no avatar, so the default stays until the new one has loaded.
		ImageView avatar = edit.findViewById(R.id.edit_img_userThumb);
		waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable);
	}

	@Test
	public void avatarFromTheAlbum() throws IOException {
		EditInfoActivity edit = openEditor().get();
		// The album picture sits under the mounted storage folder, so it is reachable through the
		// file provider's external root.
		File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/album.jpg");
		writePhoto(picked);
		Intent chosen = new Intent().setData(Uri.fromFile(picked));

		// With storage removed, the picked photo is refused with the no-SD-card toast instead of
		// going on to cropping.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(edit.findViewById(R.id.edit_btn_edit));
		click(withText(dialog(), "从相册中选择"));
		IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
		assertEquals("设备没有SD卡!", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(edit.findViewById(R.id.edit_btn_edit));
		click(withText(dialog(), "从相册中选择"));
		pick = shadowOf(edit).getNextStartedActivityForResult();
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
		// After remounting, the same pick must lead to a crop whose source is the content uri for
		// DCIM/album.jpg, not the file uri that was picked.
		cropAndSeeAvatar(edit, Uri.parse("content://rx.com.chidao.fileprovider/external/DCIM/album.jpg"));
	}

	@Test
	public void avatarFromTheCamera() throws IOException {
		EditInfoActivity edit = openEditor().get();
		click(edit.findViewById(R.id.edit_btn_edit));
		click(withText(dialog(), "拍照"));
		IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera is asked to write through a content uri for photo2.jpg in the storage folder.
		assertEquals("content://rx.com.chidao.fileprovider/external/photo2.jpg", photo.toString());
		// The file is written where that content uri resolves, standing in for the camera.
		writePhoto(new File(Environment.getExternalStorageDirectory(), "photo2.jpg"));
		shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
		cropAndSeeAvatar(edit, photo);
	}

	@Test
	public void sexAndBirthdayAreSavedAndShown() {
		ActivityController<EditInfoActivity> editor = openEditor();
		EditInfoActivity edit = editor.get();
		click(edit.findViewById(R.id.edit_btn_sex));
		click(withText(dialog(), "男"));
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

		click(edit.findViewById(R.id.edit_btn_birthday));
		View picker = dialog();
		// Finds the 年 label and takes the first child of its row as the year picker; the month and
		// day pickers are taken at indexes 2 and 4 of that row.
		NumberPicker year = (NumberPicker) ((ViewGroup) withText(picker, "年").getParent()).getChildAt(0);
		year.setValue(1990);
		((NumberPicker) ((ViewGroup) year.getParent()).getChildAt(2)).setValue(3);
		((NumberPicker) ((ViewGroup) year.getParent()).getChildAt(4)).setValue(5);
		// Clears the sex change's 修改成功 toast so the wait below only passes on the birthday's own
		// reply.
		ShadowToast.reset();
		click(withText(picker, "确定"));
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

		// Opened again, the editor shows what the server stored.
		EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class, edit.getIntent()).setup().get();
		TextView birthday = again.findViewById(R.id.edit_btn_birthday);
		// Year 1990, month 3 and day 5 are expected back as the padded text 1990-03-05.
		waitFor(() -> birthday.getText().toString().equals("1990-03-05"));
		assertEquals("男", ((TextView) again.findViewById(R.id.edit_btn_sex)).getText().toString());
	}
}
