/*
 * Robolectric tests that launch the splash screen with BackendRule in place and inspect what each
 * analytics SDK recorded. The first test checks that a screen view reaches Snowplow with two
 * context schemas and also reaches Google Analytics and Firebase. The second checks that an
 * attribution event reaches Braze with its properties while Snowplow, Google Analytics and
 * Firebase record nothing new. Counts taken before each action let the assertions look only at
 * what that action added.
 */
package com.mitetro.client.tracking.EventTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.util.Pair;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.event.ScreenView;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tracking: the events a screen sends go through the application's EventBuilder (EventTrackingModule) to the
 * trackers of the event's destinations, with the screen's and the global contexts.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    private static final String SPLASH = "Splash Screen";

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void aScreenViewReachesTheBehavioralTrackersWithItsContexts() {
        Application app = RuntimeEnvironment.getApplication();
        // Hits sent before the launch are counted so that only those added by opening the splash
        // screen are searched below.
        int gaHits = GoogleAnalytics.getInstance(app).getSentHits().size();

        openSplash();

        // The cast throws ClassCastException if the latest Snowplow event is not a ScreenView.
        ScreenView screenView = (ScreenView) last(Snowplow.getDefaultTracker().getTrackedEvents()).first;
        assertEquals(SPLASH, screenView.getName());
        List<String> schemas = new ArrayList<>();
        for (SelfDescribingJson context : screenView.getCustomContexts()) {
            schemas.add(context.getSchema());
        }
        // The message lists the schemas that did arrive, so a failure shows what came instead.
        assertTrue(schemas.toString(), schemas.contains("iglu:au.com.hipagesgroup.hip/platform_feature/jsonschema/1-0-0"));
        assertTrue(schemas.toString(), schemas.contains("iglu:au.com.hipagesgroup.hip/app_version/jsonschema/1-0-0"));

        List<String> gaScreens = new ArrayList<>();
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(app).getSentHits();
        for (Map<String, String> hit : hits.subList(gaHits, hits.size())) {
            // "&cd" is the screen-name field of a Google Analytics hit.
            gaScreens.add(hit.get("&cd"));
        }
        // Checks with contains rather than the last hit, because opening the splash screen may
        // send further hits after the screen view.
        assertTrue(gaScreens.toString(), gaScreens.contains(SPLASH));
        assertEquals(SPLASH, last(FirebaseAnalytics.getInstance(app).getScreens()));
    }

    @Test
    public void anAttributionEventReachesOnlyTheAdaptersOfItsGroup() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening comes before the counts, so the splash screen's own startup events are left out
        // of the comparisons at the end.
        SplashActivity splash = openSplash();
        int snowplowEvents = Snowplow.getDefaultTracker().getTrackedEvents().size();
        int gaHits = GoogleAnalytics.getInstance(app).getSentHits().size();
        int firebaseEvents = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
        CustomMapContext context = new CustomMapContext();
        context.getEventMap().put("source", "push");

        splash.trackAttributionEvent("view message thread list", context);

        Pair<String, BrazeProperties> braze = last(Braze.getInstance(app).getLoggedEvents());
        assertEquals("view message thread list", braze.first);
        // The source entry put in the context's event map arrives as a Braze property of the same
        // name.
        assertEquals("push", ((BrazeProperties) braze.second).getProperties().get("source"));
        // An unchanged count shows the attribution event added nothing to this tracker; the same
        // check follows for Google Analytics and Firebase.
        assertEquals(snowplowEvents, Snowplow.getDefaultTracker().getTrackedEvents().size());
        assertEquals(gaHits, GoogleAnalytics.getInstance(app).getSentHits().size());
        assertEquals(firebaseEvents, FirebaseAnalytics.getInstance(app).getLoggedEvents().size());
    }

    private static SplashActivity openSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start, post-create, resume and visible, so
        // anything tracked in those steps is recorded before this returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static <T> T last(List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list, so a tracker that recorded nothing
        // fails the test here.
        return list.get(list.size() - 1);
    }
}
