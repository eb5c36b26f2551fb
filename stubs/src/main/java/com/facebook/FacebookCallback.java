// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// The outcome of a login.
package com.facebook;

/**
 * Gets the outcome of a Facebook operation.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
