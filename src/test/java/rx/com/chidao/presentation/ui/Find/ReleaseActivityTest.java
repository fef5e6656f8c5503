/*
 * Drives the publish screen reached from the discover tab. Each test logs in, sets up
 * MainActivity, taps the feed's add button and takes the ReleaseActivity that was started. Photos
 * and videos are attached through the photo grid's add tile. The Intent that the chosen source
 * starts is answered with receiveResult, so no picker or camera screen really runs. publish then
 * picks a category, types the text and taps release. Once the activity finishes and the main
 * screen is paused and resumed, it finds the new post's row in the feed.
 */
package rx.com.chidao.presentation.ui.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lidong.photopicker.PhotoPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import rx.com.chidao.R;
import rx.com.chidao.TestSupport;
import rx.com.chidao.model.CategoryList;
import rx.com.chidao.presentation.ui.Find.Binder.CameraActivity;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.MainFragment.FragmentThree;
import rx.com.chidao.uk.co.senab.imagedemo.ItemEntity;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

	/**
	 * publish reads both main and feed, so every test must assign them, through open or by hand,
	 * before publishing.
	 */
	private ActivityController<MainActivity> main;
	private FragmentThree feed;

	/** Opens 发布 from the discover tab of a logged-in user. */
	private ReleaseActivity open() {
		TestSupport.login("13800000001");
		// setup() takes the activity through create, start and resume, so its views exist for
		// findViewById.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		feed = Feed.open(main.get());
		TestSupport.click(main.get().findViewById(R.id.find_img_add));
		return TestSupport.next(main.get(), ReleaseActivity.class);
	}

	/** Taps the add tile and picks a source; returns the Intent that started. */
	private static Intent add(ReleaseActivity r, String source) {
		GridView photos = r.findViewById(R.id.release_gv_photo);
		// The add tile is the grid's last item, hence position getCount() - 1; with no photos yet
		// that is position 0.
		photos.performItemClick(null, photos.getCount() - 1, 0);
		Feed.choose(source);
		// The tests later feed their results back against this same Intent, so it is kept rather
		// than rebuilt.
		return shadowOf(r).getNextStartedActivity();
	}

	/** Picks a category, writes the text and publishes; back on the tab, returns the post's row. */
	private View publish(ReleaseActivity r, int category, String content) {
		((GridView) r.findViewById(R.id.release_gv_category)).performItemClick(null, category, category);
		((EditText) r.findViewById(R.id.release_ed_content)).setText(content);
		TestSupport.click(r.findViewById(R.id.release_btn_Release));
		TestSupport.waitFor(r::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming the main activity brings the feed back to the foreground before
		// Feed.row looks the new post up.
		main.pause().resume();
		return Feed.row(feed, content);
	}

	/**
	 * Writes the bytes into the application's cache directory, replacing any earlier file of that
	 * name, and returns the file.
	 */
	private static File file(String name, byte[] data) throws IOException {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(f.toPath(), data);
		return f;
	}

	/** A gallery photo of side × side noise (a large one is compressed before upload). */
	private static String photo(String name, int side) throws IOException {
		BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
		// Seeding Random with the side length makes each size produce the same pixels on every
		// run.
		Random random = new Random(side);
		for (int i = 0; i < side * side; i++) {
			// Index i walks the pixels row by row, as column i % side and row i / side; for side
			// 8, i = 10 is column 2, row 1.
			image.setRGB(i % side, i / side, random.nextInt());
		}
		// An empty file is created first, so ImageIO has a path in the cache directory to write
		// the PNG to.
		File f = file(name, new byte[0]);
		ImageIO.write(image, "png", f);
		return f.getAbsolutePath();
	}

	@Test
	public void publishesTextInTheChosenCategory() {
		ReleaseActivity r = open();
		assertEquals("工作分享", ((CategoryList) ((GridView) r.findViewById(R.id.release_gv_category)).getAdapter().getItem(0)).getName());
		// Tapping release before any category is chosen must give the category prompt toast
		// instead of publishing.
		TestSupport.click(r.findViewById(R.id.release_btn_Release));
		assertEquals("请选择所属分类", ShadowToast.getTextOfLatestToast());
		// System.nanoTime() makes the text unique, so Feed.row finds this post and not one left by
		// another test.
		String content = "发布文字" + System.nanoTime();
		publish(r, 1, content);
		// Category position 1 of the release grid must show up under position 2 of the feed's
		// category filter; finding the row there is the check.
		Feed.category(main.get(), 2); // 学习心得
		Feed.row(feed, content);
	}

	@Test
	public void publishesPickedPhotos() throws IOException {
		ReleaseActivity r = open();
		Intent picker = add(r, "从相册中选择");
		assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
		// Two photos are picked: one of 8×8 and one of 600×600.
		ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("small.png", 8), photo("large.png", 600)));
		shadowOf(r).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
		// Two picked photos plus the add tile give a grid count of 3.
		assertEquals(3, ((GridView) r.findViewById(R.id.release_gv_photo)).getCount());
		View row = publish(r, 0, "发布图片" + System.nanoTime());
		ListView images = row.findViewById(R.id.item_fragment_find_list_img);
		// Both photos must reach the post, so its image list holds exactly two URLs.
		assertEquals(2, ((ItemEntity) images.getAdapter().getItem(0)).getImageUrls().size());
		// sized as on the post's own screen, whether or not the row was laid out before
		assertEquals((r.getResources().getDisplayMetrics().widthPixels - 100) / 3, ((ItemEntity) images.getAdapter().getItem(0)).getImageWidth());
	}

	@Test
	public void aSecondTapAfterAFailedPostSendsEachPhotoOnce() throws IOException {
		TestSupport.login(TestSupport.newUser("重发图片公司"));  // a company of its own, so the shared feeds keep their first pages
		main = Robolectric.buildActivity(MainActivity.class).setup();
		feed = Feed.open(main.get());
		TestSupport.click(main.get().findViewById(R.id.find_btn_company));
		TestSupport.click(main.get().findViewById(R.id.find_img_add));
		ReleaseActivity r = TestSupport.next(main.get(), ReleaseActivity.class);
		Intent picker = add(r, "从相册中选择");
		ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("small2.png", 8), photo("large2.png", 600)));
		shadowOf(r).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
		((GridView) r.findViewById(R.id.release_gv_category)).performItemClick(null, 0, 0);
		// Release is tapped once with the network down, and the test waits for the network error
		// toast. The same ReleaseActivity then publishes, which is the second tap.
		TestSupport.offline(() -> {  // the network drops
			TestSupport.click(r.findViewById(R.id.release_btn_Release));
			TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		});
		View row = publish(r, 0, "重发图片" + System.nanoTime());
		ListView images = row.findViewById(R.id.item_fragment_find_list_img);
		// After the failed first attempt, the post still has exactly two image URLs, so no photo
		// went up twice.
		assertEquals(2, ((ItemEntity) images.getAdapter().getItem(0)).getImageUrls().size());
	}

	@Test
	public void publishesARecordedVideo() throws IOException {
		ReleaseActivity r = open();
		Intent camera = add(r, "拍摄");
		// The camera permission is granted before CameraActivity is built, so its setup does not
		// stop at a permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// CameraActivity is built from the very Intent the release screen started, so it sees the
		// same extras.
		CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
		Intent capture = shadowOf(cam).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
		Uri recorded = Uri.fromFile(file("recorded.mp4", new byte[4096]));
		// A frame is registered for the recorded file's Uri, so a MediaMetadataRetriever reading
		// it in the test gets a 64×48 bitmap.
		ShadowMediaMetadataRetriever.addFrame(cam, recorded, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
		shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(recorded));
		// The camera activity's result code and Intent are handed to the release screen by hand,
		// as the answer to its camera request.
		shadowOf(r).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
		assertEquals(View.VISIBLE, r.findViewById(R.id.release_fy_video).getVisibility());
		String content = "发布视频" + System.nanoTime();
		View row = publish(r, 0, content);
		assertEquals(View.VISIBLE, row.findViewById(R.id.find_fy_video).getVisibility());
		// The thumbnail address must start with http, so it is a server address and not the local
		// file.
		assertTrue(Feed.item(feed, content).getVideoImg().startsWith("http"));
	}
}
