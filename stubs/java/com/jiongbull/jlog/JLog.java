/*
 * Stand-in for the JLog logging library (com.jiongbull.jlog), written for this project: only the
 * members the app calls, logging through android.util.Log.
 */
package com.jiongbull.jlog;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class JLog {

    private static final String TAG = "JLog";

    private JLog() {
    }

    /**
     * Logs a JSON object indented; text that is not a JSON object is logged as it is.
     */
    public static void json(String json) {
        String text;
        try {
            text = new JSONObject(json).toString(2);
        } catch (JSONException e) {
            text = json;
        }
        Log.d(TAG, text);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
