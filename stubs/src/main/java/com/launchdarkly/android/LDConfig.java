// Stand-in for the LaunchDarkly Android SDK 2.x, which is not served; its flags would come from the vendor's server.
// No flag values reach this client, so every variation answers the fallback the app gives.
package com.launchdarkly.android;

/**
 * The client's configuration: its mobile key.
 */
public class LDConfig {

    private final String myMobileKey;

    private LDConfig(String mobileKey) {
        myMobileKey = mobileKey;
    }

    public String getMobileKey() {
        return myMobileKey;
    }

    /**
     * Builds an LDConfig.
     */
    public static class Builder {

        private String myMobileKey;

        public Builder setMobileKey(String mobileKey) {
            myMobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(myMobileKey);
        }
    }
}
