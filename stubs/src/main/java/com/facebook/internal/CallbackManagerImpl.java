// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: every login reports that the user cancelled it.
// The callback manager: keeps one callback per request code.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a cancelled result to the callback registered for its request code, and any other result as an error,
 * since no login activity here can return a signed-in user.
 */
public class CallbackManagerImpl implements CallbackManager {

    private final Map<Integer, FacebookCallback<?>> myCallbacks = new HashMap<>();

    public void registerCallback(int requestCode, FacebookCallback<?> callback) {
        myCallbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<?> callback = myCallbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("No Facebook login result can be read here"));
        }
        return true;
    }
}
