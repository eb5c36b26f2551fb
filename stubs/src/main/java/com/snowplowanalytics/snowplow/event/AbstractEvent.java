// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// The base of the events, with their custom contexts.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.List;

/**
 * An event and the custom contexts sent with it.
 */
public abstract class AbstractEvent implements Event {

    private final List<SelfDescribingJson> myCustomContexts = new ArrayList<>();

    public List<SelfDescribingJson> getCustomContexts() {
        return myCustomContexts;
    }
}
