// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the context native views are created with.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

/**
 * Context for creating native views, over the context (and theme) of their root view.
 */
public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(Context base) {
        super(base);
    }
}
