// Stand-in for the LaunchDarkly Android SDK 2.x, which is not served; its flags would come from the vendor's server.
// No flag values reach this client, so every variation answers the fallback the app gives.
package com.launchdarkly.android;

import java.util.HashMap;
import java.util.Map;

/**
 * The user flags are evaluated for: key, email, name, whether anonymous, and custom attributes.
 */
public class LDUser {

    private final String myKey;
    private final String myEmail;
    private final String myName;
    private final Boolean myAnonymous;
    private final Map<String, String> myCustom;

    private LDUser(Builder builder) {
        myKey = builder.myKey;
        myEmail = builder.myEmail;
        myName = builder.myName;
        myAnonymous = builder.myAnonymous;
        myCustom = new HashMap<>(builder.myCustom);
    }

    public String getKey() {
        return myKey;
    }

    public String getEmail() {
        return myEmail;
    }

    public String getName() {
        return myName;
    }

    public Boolean getAnonymous() {
        return myAnonymous;
    }

    public String getCustom(String key) {
        return myCustom.get(key);
    }

    /**
     * Builds an LDUser.
     */
    public static class Builder {

        private final String myKey;
        private String myEmail;
        private String myName;
        private Boolean myAnonymous;
        private final Map<String, String> myCustom = new HashMap<>();

        public Builder(String key) {
            myKey = key;
        }

        public Builder email(String email) {
            myEmail = email;
            return this;
        }

        public Builder name(String name) {
            myName = name;
            return this;
        }

        public Builder anonymous(Boolean anonymous) {
            myAnonymous = anonymous;
            return this;
        }

        public Builder custom(String key, String value) {
            myCustom.put(key, value);
            return this;
        }

        public LDUser build() {
            return new LDUser(this);
        }
    }
}
