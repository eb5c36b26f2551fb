// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// An event a tracker tracks.
package com.snowplowanalytics.snowplow.event;

/**
 * A trackable event.
 */
public interface Event {
}
