package com.cd.openlib.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * All calls share one Toast, so a new message replaces the text on screen instead of queuing
 * another toast.
 */
public class ToastUtil {


    /**
     * On the main thread's Looper, whichever thread loads the class; the dismiss runnable runs there.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    public static final int SHOW_TOAST = 0;
    private static Context mContext;
    /**
     * Posted only after mToast has been assigned, so mToast is set when this runs.
     */
    private static Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            mToast.cancel();
        }

    };

    /**
     * 显示吐司并设置显示时间
     *
     * @param context  Context
     * @param text     文本
     * @param duration 显示时间
     */
    public static void showToast(final Context context, String text,
                                 int duration) {
        // Cancels the dismiss pending from an earlier call, so that call's timer cannot cut this
        // toast short.
        mHandler.removeCallbacks(dismissRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        // A short toast shows for 2 s, so a longer duration needs a long one (3.5 s).
        mToast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // duration is in milliseconds; the toast is cancelled when it ends.
        mHandler.postDelayed(dismissRunnable, duration);
        mToast.show();
    }

    /**
     * Only the first caller's context goes into the toast; later calls just change its text.
     */
    private static Toast mToast;


    /**
     * 显示一个吐司
     *
     * @param context Context
     * @param text    文本
     */
    public static void showToast(final Context context, String text) {
        mHandler.removeCallbacks(dismissRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        // Fixed 1000 ms display time.
        mHandler.postDelayed(dismissRunnable, 1000);
        mToast.show();
    }

    /**
     * 显示一个吐司
     *
     * @param context Context
     * @param id      Resource id of String.
     * @param time    Display time
     */
    public static void showToast(final Context context, int id,
                                 int time) {
        showToast(context, context.getResources().getString(id), time);
    }

    /**
     * 显示一个吐司
     *
     * @param context Context
     * @param id      Resource id of String.
     */
    public static void showToast(final Context context, int id) {
        showToast(context, context.getResources().getString(id));
    }

    /**
     * 显示一个吐司
     *
     * @param context  Context
     * @param text     String
     * @param gravity  Gravity
     * @param xoff     X Offset.
     * @param yoff     Y Offset.
     * @param duration Display time
     */
    public void showLocationToast(final Context context, String text, int gravity, int xoff,
                                  int yoff, long duration) {
        mHandler.removeCallbacks(dismissRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        // Gravity stays set on the shared toast, so later showToast calls keep this position.
        mToast.setGravity(gravity, xoff, yoff);
        mToast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        mHandler.postDelayed(dismissRunnable, duration);
        mToast.show();
    }

    /**
     * Lets worker threads show toasts: messages are handled on the main thread.
     */
    private static Handler baseHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TOAST:
                    Bundle bundle = msg.getData();
                    String text = bundle.getString("TEXT");
                    showToast(mContext, text);
                    break;
            }
        }

        ;
    };

    //改方法为了在子线程中显示toast而用
    public static void showToastInThread(Context mContext, int strId) {
        // Kept in a static field until the message is handled; a later call replaces it first.
        ToastUtil.mContext = mContext;
        final Message msg = baseHandler.obtainMessage(SHOW_TOAST);
        Bundle bundle = new Bundle();
        // The string is resolved on the calling thread; only the text goes in the message.
        bundle.putString("TEXT", mContext.getResources().getString(strId));
        msg.setData(bundle);
        baseHandler.sendMessage(msg);
    }

    public static void showToastInThread(Context mContext, String str) {
        ToastUtil.mContext = mContext;
        final Message msg = baseHandler.obtainMessage(SHOW_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("TEXT", str);
        msg.setData(bundle);
        baseHandler.sendMessage(msg);
    }

}
