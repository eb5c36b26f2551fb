// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// The callback manager: keeps one callback per request code.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the result of a login to the callback registered for its request code: RESULT_OK as a success with the
 * current access token, a cancelled result as a cancel.
 */
public class CallbackManagerImpl implements CallbackManager {

    private final Map<Integer, FacebookCallback<?>> myCallbacks = new HashMap<>();

    public void registerCallback(int requestCode, FacebookCallback<?> callback) {
        myCallbacks.put(requestCode, callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<?> callback = myCallbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            ((FacebookCallback<LoginResult>) callback).onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("No Facebook login result can be read here"));
        }
        return true;
    }
}
