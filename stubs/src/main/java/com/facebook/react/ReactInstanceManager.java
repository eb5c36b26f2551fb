// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// runs the app's React instance. The instance starts when its first root view does: the host then makes
// the context with every package's native modules and view managers. No JS runs, so nothing is drawn.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

/**
 * The React instance: its context, its root views and the activity that shows them.
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";
    private final Application myApplication;
    private final List<ReactPackage> myPackages;
    private final String myJSBundle;
    private ReactApplicationContext myCurrentReactContext;
    private Activity myCurrentActivity;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundle) {
        myApplication = application;
        myPackages = packages;
        myJSBundle = jsBundle;
    }

    /**
     * Null until a root view has started the instance.
     */
    public ReactContext getCurrentReactContext() {
        return myCurrentReactContext;
    }

    void attachRootView(ReactRootView rootView) {
        if (myCurrentReactContext == null) {
            Log.i(TAG, "Starting without JS: the bundle from " + myJSBundle + " needs React Native's native libraries");
            ReactApplicationContext reactContext = new ReactApplicationContext(myApplication);
            reactContext.initializeWithPackages(myPackages);
            reactContext.onHostResume(myCurrentActivity);
            myCurrentReactContext = reactContext;
        }
        myCurrentReactContext.addRootView(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        myCurrentReactContext.removeRootView(rootView);
    }

    void onHostResume(Activity activity) {
        myCurrentActivity = activity;
        if (myCurrentReactContext != null) {
            myCurrentReactContext.onHostResume(activity);
        }
    }

    void onHostDestroy(Activity activity) {
        if (myCurrentActivity == activity) {
            myCurrentActivity = null;
            if (myCurrentReactContext != null) {
                myCurrentReactContext.onHostDestroy();
            }
        }
    }

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (myCurrentReactContext != null) {
            myCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
