// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server.
// A tracker, which adds its own parameters to each hit it sends and hands it to GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits; parameters set on it go with every later hit.
 */
public class Tracker {

    private final GoogleAnalytics myAnalytics;
    private final Map<String, String> myParameters = new HashMap<>();
    private boolean myAdvertisingIdCollection;

    Tracker(GoogleAnalytics analytics) {
        myAnalytics = analytics;
    }

    public void set(String key, String value) {
        myParameters.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        myAdvertisingIdCollection = enabled;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(myParameters);
        hit.putAll(params);
        myAnalytics.addSentHit(hit);
    }
}
