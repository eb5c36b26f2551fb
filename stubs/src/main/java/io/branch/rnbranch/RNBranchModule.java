// Stand-in for react-native-branch (npm), which has no served jar: the native side of its Branch sessions.
// No Branch server is reachable here, so a session only logs (when logging is on) its link and the
// request metadata that would be sent with it.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts Branch sessions from the links that open the app.
 */
public class RNBranchModule {
    private static final String TAG = "RNBranchModule";
    private static final Map<String, String> myRequestMetadata = new HashMap<>();
    private static boolean myLoggingEnabled;

    public static void enableLogging() {
        myLoggingEnabled = true;
    }

    public static void getAutoInstance(Context context) {
        if (myLoggingEnabled) {
            Log.d(TAG, "Branch instance for " + context.getPackageName());
        }
    }

    /**
     * Starts a session for the link that opened activity (null when it was not opened by a link).
     */
    public static void initSession(Uri uri, Activity activity) {
        if (myLoggingEnabled) {
            Log.d(TAG, "Session for " + activity.getLocalClassName() + ": link " + uri
                    + ", metadata " + myRequestMetadata);
        }
    }

    /**
     * Starts the session again from the activity's current intent.
     */
    public static void reInitSession(Activity activity) {
        initSession(activity.getIntent().getData(), activity);
    }

    public static void setRequestMetadata(String key, String value) {
        myRequestMetadata.put(key, value);
    }
}
