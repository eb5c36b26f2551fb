// Stand-in for the Snowplow Android tracker (v2-v4 API), which is not served in a version with this API and would
// send to a collector.
// Data with the schema that describes it, sent as a custom context.
package com.snowplowanalytics.snowplow.payload;

import java.util.Map;

/**
 * A schema name and its data.
 */
public class SelfDescribingJson {

    private final String mySchema;
    private final Map<String, Object> myData;

    public SelfDescribingJson(String schema, Map<String, Object> data) {
        mySchema = schema;
        myData = data;
    }

    public String getSchema() {
        return mySchema;
    }

    public Map<String, Object> getData() {
        return myData;
    }
}
