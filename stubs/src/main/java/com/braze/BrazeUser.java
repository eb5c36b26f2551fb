// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): the
// current user and the attributes the app sets on it, kept in memory.
package com.braze;

/**
 * A Braze user: its id (null for the anonymous user) and email.
 */
public class BrazeUser {

    private final String myUserId;
    private String myEmail;

    BrazeUser(String userId) {
        myUserId = userId;
    }

    public String getUserId() {
        return myUserId;
    }

    public String getEmail() {
        return myEmail;
    }

    public boolean setEmail(String email) {
        myEmail = email;
        return true;
    }
}
