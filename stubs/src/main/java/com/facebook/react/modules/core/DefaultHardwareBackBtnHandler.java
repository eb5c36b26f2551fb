// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// what an activity does with a back press JS did not take.
package com.facebook.react.modules.core;

/**
 * Handles the back button when JS leaves it to native.
 */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
