// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the JS module that events for JS listeners go through.
package com.facebook.react.modules.core;

/**
 * Holds the JS event emitter interface.
 */
public class DeviceEventManagerModule {

    /**
     * Sends an event to JS; a caller standing for JS subscribes with
     * ReactContext.addDeviceEventListener.
     */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
