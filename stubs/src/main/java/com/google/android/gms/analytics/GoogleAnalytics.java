// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server. It keeps the hits the
// app sends in memory, so a test can read them, and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one analytics instance of the process: makes trackers and keeps the hits they send.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics ourInstance;

    private final Logger myLogger = new Logger();
    private final List<Map<String, String>> mySentHits = new CopyOnWriteArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new GoogleAnalytics();
        }
        return ourInstance;
    }

    public Logger getLogger() {
        return myLogger;
    }

    /**
     * A tracker for the configuration in the given xml resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    void addSentHit(Map<String, String> hit) {
        mySentHits.add(hit);
    }

    /**
     * The hits sent so far by every tracker, as measurement protocol parameters.
     */
    public List<Map<String, String>> getSentHits() {
        return new ArrayList<>(mySentHits);
    }
}
