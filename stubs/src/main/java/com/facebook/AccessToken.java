// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// The signed-in user's token.
package com.facebook;

/**
 * A Facebook access token; the current one is that of the person signed in to Facebook on the device.
 */
public class AccessToken {

    private static AccessToken ourCurrentAccessToken;

    private final String myToken;

    public AccessToken(String token) {
        myToken = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return ourCurrentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        ourCurrentAccessToken = accessToken;
    }

    public String getToken() {
        return myToken;
    }
}
