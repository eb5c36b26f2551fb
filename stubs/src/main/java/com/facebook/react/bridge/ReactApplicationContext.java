// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the application-wide context of a React instance, made by the host.
package com.facebook.react.bridge;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/**
 * The {@link ReactContext} of an instance, over the application context.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Called by the host as it starts the instance: creates each package's native modules and view
     * managers and keeps them by name.
     */
    public void initializeWithPackages(List<ReactPackage> packages) {
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(this)) {
                myNativeModules.put(module.getName(), module);
            }
            for (ViewManager<?, ?> manager : reactPackage.createViewManagers(this)) {
                myViewManagers.put(manager.getName(), manager);
            }
        }
    }
}
