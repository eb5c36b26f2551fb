// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// an array a caller fills, e.g. JS's view command arguments.
package com.facebook.react.bridge;

/**
 * A {@link ReadableArray} that can be written.
 */
public class WritableArray extends ReadableArray {

    public void pushInt(int value) {
        myValues.add(value);
    }
}
