// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// base of the app's native modules.
package com.facebook.react.bridge;

/**
 * Base class of a native module; the app's modules keep their own reference to the context.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    public ReactContextBaseJavaModule() {
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
