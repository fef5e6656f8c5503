package com.cd.openlib.common.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Countdown in seconds: a background Timer ticks once a second, and listeners are called through a
 * Handler on the thread that created this object.
 */
public class TimeRevUtil {


    private Timer timer;
    /**
     * Whether this instance's countdown is running.
     */
    public boolean isStartTime = false;
    private TimeChangeListener changeListener = null;
    private OnTimeFinishListener onTimeFinishListener = null;
    private long nowTime = 0;


    /**
     * 时间转换的时分秒
     *
     * @param nowTime
     * @return
     */
    public String getDurationTimeStr(long nowTime) {
        String retValue = "";

        // nowTime is in seconds, e.g. 3725 gives 1 h, then 125 gives 2 min, then 5 s, so
        // "01:02:05". Hours are not capped: 360000 gives "100:00:00".
        long hour = nowTime / 3600;
        nowTime -= hour * 3600;

        //分
        long minute = nowTime / 60;
        nowTime -= minute * 60;

        //秒
        long second = nowTime;

        if (hour < 10) {
            retValue += "0" + hour;
        } else {
            retValue += "" + hour;
        }

        if (minute < 10) {
            retValue += ":0" + minute;
        } else {
            retValue += ":" + minute;
        }

        if (second < 10) {
            retValue += ":0" + second;
        } else {
            retValue += ":" + second;
        }

        return retValue;
    }

    /**
     * 开始计时
     * @param nowTime 时间
     */
    public void startTime(long nowTime) {
        // A countdown still running is stopped first, so only one timer ticks.
        stopTime();
        this.nowTime = nowTime;
        // Daemon timer thread, so it does not keep the process alive.
        timer = new Timer(true);
        isStartTime = true;
        // The first tick runs at once (delay 0), then every 1000 ms; each tick posts the current
        // value, then decrements, and the countdown stops after posting 0.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message message = handler.obtainMessage(0, TimeRevUtil.this.nowTime);
                handler.sendMessage(message);
                TimeRevUtil.this.nowTime--;
                if (TimeRevUtil.this.nowTime < 0) {
                    stopTime();
                }
            }
        }, 0, 1000);
    }

    public void stopTime() {
        if (isStartTime) {
            timer.cancel();
            timer.purge();
            isStartTime = false;
            // Resets to 0 without posting a message, so stopping does not call the finish
            // listener.
            nowTime = 0;
        }
    }


    /**
     * Bound to the Looper of the thread that creates this object, which must have one.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The value posted by the tick, not the field, which the timer thread may have
            // changed since.
            long time = (Long) msg.obj;
            if (changeListener != null) {
                changeListener.timeChange(time);
            }
            // The finish listener fires only when exactly 0 is posted.
            if (time == 0) {
                if (onTimeFinishListener != null) {
                    onTimeFinishListener.timeFinish();
                }
            }
        }

        ;

    };

    public long getNowTime() {
        return nowTime;
    }

    public void setChangeListener(TimeChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnTimeFinishListener(OnTimeFinishListener onTimeFinishListener) {
        this.onTimeFinishListener = onTimeFinishListener;
    }

    public interface TimeChangeListener {
        void timeChange(long nowTime);
    }

    public interface OnTimeFinishListener {
        void timeFinish();
    }

}
