// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// A tracker: keeps each event it tracks with the subject's user id at that time.
package com.snowplowanalytics.snowplow.controller;

import android.util.Pair;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tracker of one namespace, for one collector endpoint and app id.
 */
public class TrackerController {

    private final String myNamespace;
    private final NetworkConfiguration myNetwork;
    private final TrackerConfiguration myTracker;
    private final SubjectConfiguration mySubject;
    private final List<Pair<Event, String>> myTrackedEvents = new CopyOnWriteArrayList<>();

    public TrackerController(String namespace, NetworkConfiguration network, TrackerConfiguration tracker,
            SubjectConfiguration subject) {
        myNamespace = namespace;
        myNetwork = network;
        myTracker = tracker;
        mySubject = subject;
    }

    public void track(Event event) {
        myTrackedEvents.add(Pair.create(event, mySubject.getUserId()));
    }

    /**
     * The events tracked so far, each as (event, user id of the subject when it was tracked).
     */
    public List<Pair<Event, String>> getTrackedEvents() {
        return new ArrayList<>(myTrackedEvents);
    }

    public String getNamespace() {
        return myNamespace;
    }

    public NetworkConfiguration getNetwork() {
        return myNetwork;
    }

    public TrackerConfiguration getTracker() {
        return myTracker;
    }
}
