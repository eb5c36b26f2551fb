// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// A length of time.
package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

/**
 * A value and its unit.
 */
public class TimeMeasure {

    private final long myValue;
    private final TimeUnit myUnit;

    public TimeMeasure(long value, TimeUnit unit) {
        myValue = value;
        myUnit = unit;
    }
}
