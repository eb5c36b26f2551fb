// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// a map native code fills for JS.
package com.facebook.react.bridge;

/**
 * A {@link ReadableMap} that native code can write.
 */
public class WritableMap extends ReadableMap {

    public void putString(String key, String value) {
        myValues.put(key, value);
    }

    public void putInt(String key, int value) {
        myValues.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        myValues.put(key, value);
    }

    public void putMap(String key, ReadableMap value) {
        myValues.put(key, value);
    }
}
