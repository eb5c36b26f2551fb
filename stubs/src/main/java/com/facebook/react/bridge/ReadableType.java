// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the kinds of value a bridge map holds.
package com.facebook.react.bridge;

/**
 * Kind of a value in a {@link ReadableMap}; its name is what JS calls the type.
 */
public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
