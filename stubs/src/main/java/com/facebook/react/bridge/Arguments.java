// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// makes the bridge's maps and arrays.
package com.facebook.react.bridge;

/**
 * Creates empty maps and arrays to pass to JS or to native code.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableMap();
    }

    public static WritableArray createArray() {
        return new WritableArray();
    }
}
