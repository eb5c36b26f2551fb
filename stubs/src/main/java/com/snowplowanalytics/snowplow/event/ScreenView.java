// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// A screen view event.
package com.snowplowanalytics.snowplow.event;

/**
 * A view of a named screen.
 */
public class ScreenView extends AbstractEvent {

    private final String myName;

    public ScreenView(String name) {
        myName = name;
    }

    public String getName() {
        return myName;
    }
}
