// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// a Java object that JS reaches by name.
package com.facebook.react.bridge;

/**
 * A module exposed to JS under {@link #getName()}.
 */
public interface NativeModule {
    String getName();
}
