// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the view a React app draws into. Here it stays empty where the JS UI would be, until a caller standing
// for JS creates native views in it (ReactContext.createView with the root's id as parent tag).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root view of a JS component, known to the instance by its id.
 */
public class ReactRootView extends FrameLayout {
    private ReactInstanceManager myReactInstanceManager;
    private String myJSModuleName;
    private Bundle myAppProperties;

    public ReactRootView(Context context) {
        super(context);
        setId(View.generateViewId());
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        myReactInstanceManager = reactInstanceManager;
        myJSModuleName = moduleName;
        myAppProperties = initialProperties;
        reactInstanceManager.attachRootView(this);
    }

    /**
     * As React Native's root view: React lays out the views JS places in it, at the size JS gives them, so the
     * root leaves them where they are.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void unmountReactApplication() {
        myReactInstanceManager.detachRootView(this);
    }

    /**
     * The JS component the view runs.
     */
    public String getJSModuleName() {
        return myJSModuleName;
    }

    /**
     * The component's initial props, the launch options.
     */
    public Bundle getAppProperties() {
        return myAppProperties;
    }
}
