// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector. It keeps the events the app tracks in memory, so a test can read them, and sends
// nothing.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

/**
 * Makes trackers and holds the default one.
 */
public class Snowplow {

    private static TrackerController ourDefaultTracker;

    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
            TrackerConfiguration tracker, SessionConfiguration session, SubjectConfiguration subject) {
        TrackerController controller = new TrackerController(namespace, network, tracker, subject);
        if (ourDefaultTracker == null) {
            ourDefaultTracker = controller;
        }
        return controller;
    }

    public static boolean setTrackerAsDefault(TrackerController tracker) {
        ourDefaultTracker = tracker;
        return true;
    }

    public static TrackerController getDefaultTracker() {
        return ourDefaultTracker;
    }
}
