// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which cannot run here: it needs a
// FirebaseApp made from the vendor's project keys, Google Play services and the vendor's server. It keeps the
// events and screens the app sends in memory, so a test can read them, and sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one analytics instance of the process, with the events logged and the screens set.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics ourInstance;

    private final List<Pair<String, Bundle>> myLoggedEvents = new CopyOnWriteArrayList<>();
    private final List<String> myScreens = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new FirebaseAnalytics();
        }
        return ourInstance;
    }

    public void logEvent(String name, Bundle params) {
        myLoggedEvents.add(Pair.create(name, params));
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        myScreens.add(screenName);
    }

    /**
     * The events logged so far, each as (name, parameters).
     */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(myLoggedEvents);
    }

    /**
     * The screen names set so far, in order.
     */
    public List<String> getScreens() {
        return new ArrayList<>(myScreens);
    }

    /**
     * Names of the standard event parameters.
     */
    public static class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String VALUE = "value";
    }
}
