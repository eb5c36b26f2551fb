package com.mitetro.common.android.ui.messagecentrebird.base.log;

import android.util.Log;

/**
 * Writes the message centre's log lines under one tag.
 */
public class Logger {
    private static final String TAG = "MessageCentre";

    public static void dev(String message) {
        Log.d(TAG, message);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }
}
