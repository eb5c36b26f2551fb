// Stand-in for the LaunchDarkly Android SDK 2.x, which is not served; its flags would come from the vendor's server.
// No flag values reach this client, so every variation answers the fallback the app gives.
package com.launchdarkly.android;

import android.app.Application;

/**
 * The one flag client of the process and the user it evaluates flags for.
 */
public class LDClient {

    private static LDClient ourInstance;

    private final LDConfig myConfig;
    private LDUser myUser;

    private LDClient(LDConfig config, LDUser user) {
        myConfig = config;
        myUser = user;
    }

    /**
     * Makes the client; with no server to wait for, it is ready at once.
     */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        ourInstance = new LDClient(config, user);
        return ourInstance;
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        if (ourInstance == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()");
        }
        return ourInstance;
    }

    public Boolean boolVariation(String flagKey, Boolean fallback) {
        return fallback;
    }

    public String stringVariation(String flagKey, String fallback) {
        return fallback;
    }

    public void identify(LDUser user) {
        myUser = user;
    }

    public LDUser getUser() {
        return myUser;
    }
}
