// Stand-in for the LaunchDarkly Android SDK 2.x, which is not served; its flags would come from the vendor's server.
// No flag values reach this client, so every variation answers the fallback the app gives.
package com.launchdarkly.android;

/**
 * Error of the flag client.
 */
public class LaunchDarklyException extends Exception {

    public LaunchDarklyException(String message) {
        super(message);
    }
}
