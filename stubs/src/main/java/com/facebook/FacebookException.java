// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// A failed Facebook operation.
package com.facebook;

/**
 * Error of a Facebook operation.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
