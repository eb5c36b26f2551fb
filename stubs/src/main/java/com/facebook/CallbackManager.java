// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// Routes activity results to the callbacks of the login that started them.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Gets the activity results of a fragment and hands those of a login to its callback.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Makes callback managers.
     */
    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
