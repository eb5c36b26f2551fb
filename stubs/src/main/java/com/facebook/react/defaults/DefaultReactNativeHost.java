// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the host with React Native's default settings.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

/**
 * {@link ReactNativeHost} with the default settings.
 */
public abstract class DefaultReactNativeHost extends ReactNativeHost {

    protected DefaultReactNativeHost(Application application) {
        super(application);
    }
}
