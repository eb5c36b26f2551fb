package com.facebook.login.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Facebook login stand-in: a click on the button calls the app's listener, then the login reports a cancel
 * through the fragment's activity result and its callback manager, the way a user closing the login screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginButtonTest {

    /**
     * A fragment wired like the app's login screens.
     */
    public static class LoginHostFragment extends Fragment {
        final CallbackManager myCallbackManager = CallbackManager.Factory.create();
        final List<String> myOutcomes = new ArrayList<>();
        LoginButton myButton;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            myButton = new LoginButton(requireContext());
            myButton.setReadPermissions(Collections.singletonList("email"));
            myButton.setFragment(this);
            myButton.setOnClickListener(view -> myOutcomes.add("clicked"));
            myButton.registerCallback(myCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    myOutcomes.add("success");
                }

                @Override
                public void onCancel() {
                    myOutcomes.add("cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    myOutcomes.add("error");
                }
            });
            return myButton;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            myCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Test
    public void aLoginIsCancelled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHostFragment fragment = new LoginHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.myButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("clicked", "cancel"), fragment.myOutcomes);
        assertEquals(null, AccessToken.getCurrentAccessToken());
    }
}
