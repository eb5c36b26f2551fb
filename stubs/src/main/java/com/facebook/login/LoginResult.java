// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// A completed login.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * The token a login gave.
 */
public class LoginResult {

    private final AccessToken myAccessToken;

    public LoginResult(AccessToken accessToken) {
        myAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return myAccessToken;
    }
}
