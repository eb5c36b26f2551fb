// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// how a native module answers an asynchronous JS call.
package com.facebook.react.bridge;

/**
 * Settles the JS promise of a {@link ReactMethod} call; the JS caller supplies it.
 */
public interface Promise {
    void resolve(Object value);
}
