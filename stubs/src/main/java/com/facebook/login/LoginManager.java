// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: every login reports that the user cancelled it.
// Starts logins and logs out.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * Starts a login from a fragment. The Facebook login screen does not exist here, so the fragment gets the result
 * a user who closed that screen gives: RESULT_CANCELED for {@link #LOGIN_REQUEST_CODE}, which its callback manager
 * turns into onCancel.
 */
public class LoginManager {

    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager ourInstance;

    public static synchronized LoginManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new LoginManager();
        }
        return ourInstance;
    }

    @SuppressWarnings("deprecation")
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(
                () -> fragment.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, callback);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
