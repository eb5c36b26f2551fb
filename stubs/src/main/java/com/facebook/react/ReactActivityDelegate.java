// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// loads a ReactActivity's component into its root view.
package com.facebook.react;

import android.os.Bundle;

/**
 * Starts the main component of a {@link ReactActivity} in a {@link ReactRootView} with the launch
 * options, and stops it when the activity goes.
 */
public class ReactActivityDelegate {
    private final ReactActivity myActivity;
    private final String myMainComponentName;
    private ReactRootView myReactRootView;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        myActivity = activity;
        myMainComponentName = mainComponentName;
    }

    /**
     * The component's initial props; none by default.
     */
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected void loadApp(String appKey) {
        myReactRootView = new ReactRootView(myActivity);
        myReactRootView.startReactApplication(getReactInstanceManager(), appKey, getLaunchOptions());
        myActivity.setContentView(myReactRootView);
    }

    ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) myActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    void onCreate() {
        if (myMainComponentName != null) {
            loadApp(myMainComponentName);
        }
    }

    void onDestroy() {
        if (myReactRootView != null) {
            myReactRootView.unmountReactApplication();
        }
        getReactInstanceManager().onHostDestroy(myActivity);
    }
}
