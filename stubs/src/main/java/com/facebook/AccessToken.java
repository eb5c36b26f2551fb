// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: every login reports that the user cancelled it.
// The signed-in user's token.
package com.facebook;

/**
 * A Facebook access token; there is a current one only after a login, which never completes here.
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
