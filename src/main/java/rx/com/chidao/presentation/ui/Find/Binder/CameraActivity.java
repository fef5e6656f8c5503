/*
 * Sits between the caller and the system video recorder without a layout. onCreate checks the
 * CAMERA permission and asks for it if needed, then starts ACTION_VIDEO_CAPTURE. onActivityResult
 * copies the returned content into a timestamped .mp4 in the app's external Movies directory and
 * saves the frame at time 0 as a .jpg beside it. Every error path goes through fail, so the caller
 * sees one error code and no file paths.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.cd.openlib.common.utils.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the system camera and returns it to ReleaseActivity: result 102 with
 * "url" (the video file) and "path" (a JPEG cover taken from its first frame), or 103 when the
 * camera may not be used or the video cannot be saved. Cancelling the camera returns
 * RESULT_CANCELED. The activity has no layout of its own.
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Request codes local to this activity.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Custom result codes; Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so 102 and 103 do
     * not collide with them.
     */
    private static final int RESULT_VIDEO = 102;
    private static final int RESULT_ERROR = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the camera is already open and its result comes back here.
        if (savedInstanceState != null) {
            return;
        }
        // With the permission already granted the recorder opens at once; otherwise the system
        // dialog answers through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // counts as a denial and ends with RESULT_ERROR.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            fail();
        }
    }

    private void startCamera() {
        try {
            // No EXTRA_OUTPUT is given, so the recorder chooses where to store the video and
            // returns a content Uri as the result Intent's data.
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            fail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the user backing out of the recorder, is
        // passed on as RESULT_CANCELED, not as an error.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A success result without a Uri leaves nothing to copy, so it is reported as an error.
        if (data == null || data.getData() == null) {
            fail();
            return;
        }
        Uri uri = data.getData();
        // App-specific external storage directory, removed together with the app.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // One timestamp names both files, so a video and its cover pair up; a time of 123 ms gives
        // VID_123.mp4 and VID_123.jpg.
        String name = "VID_" + System.currentTimeMillis();
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The post is sent from local files, so the recording is copied out of the camera's
            // content URI.
            copy(uri, video);
            // The frame is read from the original content Uri, not from the copied file.
            retriever.setDataSource(this, uri);
            // The time is in microseconds; with no option given, the retriever returns a sync
            // frame near 0, or null if none can be decoded.
            Bitmap frame = retriever.getFrameAtTime(0);
            // Released once the frame is in memory, before the JPEG is written.
            retriever.release();
            // A null frame ends in RESULT_ERROR, so the caller never receives a video without a
            // cover.
            if (frame == null) {
                fail();
                return;
            }
            OutputStream out = new FileOutputStream(cover);
            try {
                // Quality 80 on JPEG's 0 to 100 scale.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                // Runs in finally, so the stream is closed even if compress throws.
                StreamUtil.close(out);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            fail();
            return;
        }
        // The paths travel as plain Strings, so the receiver reads them with getStringExtra.
        Intent intent = new Intent();
        intent.putExtra("url", video.getAbsolutePath());
        intent.putExtra("path", cover.getAbsolutePath());
        setResult(RESULT_VIDEO, intent);
        finish();
    }

    /**
     * Streams the content Uri into dest, creating or overwriting it; any read or write error
     * propagates as IOException to the catch in onActivityResult.
     */
    private void copy(Uri uri, File dest) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(dest);
            // 1024 << 2 is 4096, a 4 KB buffer.
            byte[] buf = new byte[1024 << 2];
            int len;
            // read returns -1 only at end of stream, and it can fill less than the buffer, so only
            // len bytes are written each pass.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // Runs after success or failure, so both streams are closed before any exception
            // reaches the caller.
            StreamUtil.close(in, out);
        }
    }

    /**
     * The single exit for every error path: RESULT_ERROR (103) with no Intent, then finish.
     */
    private void fail() {
        setResult(RESULT_ERROR);
        finish();
    }
}
