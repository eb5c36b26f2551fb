// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here: it needs the vendor's key
// and sends to the vendor's server. It keeps the events the app logs in memory, so a test can read them, and
// sends nothing.
package io.branch.referral;

import android.content.Context;
import android.util.Log;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one Branch instance of the process, made by {@link #getAutoInstance(Context)}.
 */
public class Branch {

    private static Branch ourInstance;
    private static boolean ourLoggingEnabled;

    private final List<BranchEvent> myLoggedEvents = new CopyOnWriteArrayList<>();

    public static void enableLogging() {
        ourLoggingEnabled = true;
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new Branch();
        }
        return ourInstance;
    }

    /**
     * Null until {@link #getAutoInstance(Context)} made the instance.
     */
    public static Branch getInstance() {
        return ourInstance;
    }

    /**
     * Sessions are opened against the vendor's server, which is not here, so there is no session to reset.
     */
    public void resetUserSession() {
    }

    /**
     * Keeps the event; called by {@link BranchEvent#logEvent(Context)}.
     */
    public void logEvent(BranchEvent event) {
        myLoggedEvents.add(event);
        if (ourLoggingEnabled) {
            Log.d("Branch", "event " + event.getEventName());
        }
    }

    public List<BranchEvent> getLoggedEvents() {
        return new ArrayList<>(myLoggedEvents);
    }
}
