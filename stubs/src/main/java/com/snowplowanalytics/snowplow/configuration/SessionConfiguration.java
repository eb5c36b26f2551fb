// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// How long a session lasts in the foreground and the background.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.util.TimeMeasure;

/**
 * Session timeouts.
 */
public class SessionConfiguration {

    private final TimeMeasure myForegroundTimeout;
    private final TimeMeasure myBackgroundTimeout;

    public SessionConfiguration(TimeMeasure foregroundTimeout, TimeMeasure backgroundTimeout) {
        myForegroundTimeout = foregroundTimeout;
        myBackgroundTimeout = backgroundTimeout;
    }
}
