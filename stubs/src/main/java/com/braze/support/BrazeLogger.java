// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): the
// level Braze logs at.
package com.braze.support;

import android.util.Log;

/**
 * Holds the android.util.Log priority of Braze's log lines.
 */
public class BrazeLogger {

    private static int ourLogLevel = Log.INFO;

    public static void setLogLevel(int logLevel) {
        ourLogLevel = logLevel;
    }

    public static int getLogLevel() {
        return ourLogLevel;
    }
}
