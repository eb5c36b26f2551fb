// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): the
// properties of a custom event.
package com.braze.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values (Date, Boolean, String, Double, Int or Long) sent with a custom event.
 */
public class BrazeProperties {

    private final Map<String, Object> myProperties = new LinkedHashMap<>();

    public BrazeProperties addProperty(String key, Object value) {
        myProperties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        return myProperties;
    }
}
