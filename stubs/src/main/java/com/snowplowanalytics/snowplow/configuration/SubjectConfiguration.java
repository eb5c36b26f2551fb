// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// Who the events are about.
package com.snowplowanalytics.snowplow.configuration;

/**
 * The subject of the events: its user id.
 */
public class SubjectConfiguration {

    private String myUserId;

    public String getUserId() {
        return myUserId;
    }

    public void setUserId(String userId) {
        myUserId = userId;
    }
}
