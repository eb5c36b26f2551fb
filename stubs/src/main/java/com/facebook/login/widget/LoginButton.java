// Stand-in for Facebook login (com.facebook.android:facebook-login and facebook-core), a sign-in service that is
// not rebuilt here: a login completes for the person signed in to Facebook on the device, else reports a cancel.
// The "Continue with Facebook" button.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;
import java.util.List;

/**
 * A button that, when clicked, calls the app's click listener and then starts a login from its fragment.
 */
public class LoginButton extends Button {

    private List<String> myReadPermissions = Collections.emptyList();
    private Fragment myFragment;
    private OnClickListener myExternalOnClickListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this::onLoginClick);
    }

    public void setReadPermissions(List<String> permissions) {
        myReadPermissions = permissions;
    }

    public void setFragment(Fragment fragment) {
        myFragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        myExternalOnClickListener = listener;
    }

    private void onLoginClick(View view) {
        if (myExternalOnClickListener != null) {
            myExternalOnClickListener.onClick(view);
        }
        LoginManager.getInstance().logInWithReadPermissions(myFragment, myReadPermissions);
    }
}
