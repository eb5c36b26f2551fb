// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// an array passed between JS and native, backed by an ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * List of JS values, such as the arguments of a view command.
 */
public class ReadableArray {
    final List<Object> myValues = new ArrayList<>();

    public int size() {
        return myValues.size();
    }

    public int getInt(int index) {
        return ((Number) myValues.get(index)).intValue();
    }
}
