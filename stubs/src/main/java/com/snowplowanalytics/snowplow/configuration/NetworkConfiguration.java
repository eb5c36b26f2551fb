// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// Where a tracker would send.
package com.snowplowanalytics.snowplow.configuration;

/**
 * The collector endpoint.
 */
public class NetworkConfiguration {

    private final String myEndpoint;

    public NetworkConfiguration(String endpoint) {
        myEndpoint = endpoint;
    }

    public String getEndpoint() {
        return myEndpoint;
    }
}
