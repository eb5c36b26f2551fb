// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// builds small maps, such as a view manager's commands.
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Small map factory.
 */
public class MapBuilder {

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
