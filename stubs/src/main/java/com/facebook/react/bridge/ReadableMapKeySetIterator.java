// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// walks the keys of a bridge map.
package com.facebook.react.bridge;

import java.util.Iterator;

/**
 * Iterates over the keys of a {@link ReadableMap} in insertion order.
 */
public class ReadableMapKeySetIterator {
    private final Iterator<String> myKeys;

    ReadableMapKeySetIterator(Iterator<String> keys) {
        myKeys = keys;
    }

    public boolean hasNextKey() {
        return myKeys.hasNext();
    }

    public String nextKey() {
        return myKeys.next();
    }
}
