// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// holds the app's one React instance manager and what it is made from.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Makes the app's {@link ReactInstanceManager} on first use from the packages and the JS bundle the
 * subclass names.
 */
public abstract class ReactNativeHost {
    private final Application myApplication;
    private ReactInstanceManager myReactInstanceManager;

    protected ReactNativeHost(Application application) {
        myApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (myReactInstanceManager == null) {
            String bundle = getUseDeveloperSupport() ? "the development server" : getJSBundleFile();
            myReactInstanceManager = new ReactInstanceManager(myApplication, getPackages(), bundle);
        }
        return myReactInstanceManager;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSBundleFile() {
        return null;
    }
}
