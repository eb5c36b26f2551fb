// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// a map passed between JS and native, backed by a LinkedHashMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map of string keys to JS values (null, Boolean, Number, String, ReadableMap or ReadableArray).
 */
public class ReadableMap {
    final Map<String, Object> myValues = new LinkedHashMap<>();

    public boolean hasKey(String name) {
        return myValues.containsKey(name);
    }

    public String getString(String name) {
        return (String) myValues.get(name);
    }

    public int getInt(String name) {
        return ((Number) myValues.get(name)).intValue();
    }

    public boolean getBoolean(String name) {
        return (Boolean) myValues.get(name);
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) myValues.get(name);
    }

    public ReadableType getType(String name) {
        Object value = myValues.get(name);
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        return ReadableType.Array;
    }

    public ReadableMapKeySetIterator keySetIterator() {
        return new ReadableMapKeySetIterator(myValues.keySet().iterator());
    }

    /**
     * A plain copy, nested maps copied as HashMaps too.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : myValues.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
        }
        return map;
    }
}
