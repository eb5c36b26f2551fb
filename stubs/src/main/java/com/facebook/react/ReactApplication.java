// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// an Application that hosts React Native.
package com.facebook.react;

/**
 * Gives the screens the app's {@link ReactNativeHost}.
 */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
