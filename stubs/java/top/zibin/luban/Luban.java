// Stand-in for the Luban image compression library (top.zibin.luban.Luban), written for this project from its
// callers' use (ReleaseActivity: with(ctx).load(paths).ignoreBy(kb).setTargetDir(dir).setCompressListener(l)
// .launch()). Images over ignoreBy KB are decoded with an inSampleSize that brings the long side to 1600 px
// or less and written as JPEG into the target dir; smaller ones are handed back as they are. The work runs on
// the caller's thread: launch() returns once the listener has heard of every image, as ReleaseActivity builds
// its upload from the compressed files right after launch().
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 60;

    private List<String> paths;
    private int ignoreBy;
    private String targetDir;
    private OnCompressListener listener;

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        this.ignoreBy = kb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses every image and reports each to the listener before it returns. */
    public void launch() {
        for (String path : paths) {
            listener.onStart();
            try {
                listener.onSuccess(compress(path));
            } catch (Exception e) {
                listener.onError(e);
            }
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = new File(targetDir);
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
