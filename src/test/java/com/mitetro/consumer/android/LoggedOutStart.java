package com.mitetro.consumer.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Test code: starts the app from its launcher while logged out, as AppStart does, and runs it to the
 * passwordless login screen that the splash opens; helpers for what a person types there.
 */
public final class LoggedOutStart {

    private LoggedOutStart() {
    }

    public static AppHost newHost() {
        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        host.declareService(AppLoaderService.class);
        return host;
    }

    public static ConsumerPasswordLessLoginActivity openLogin(AppHost host) throws Exception {
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity login = host.runUntilNextActivity(60_000);
        assertTrue("splash opened " + login, login instanceof ConsumerPasswordLessLoginActivity);
        return (ConsumerPasswordLessLoginActivity) login;
    }

    /** Types the e-mail on the first login step and presses Continue. */
    public static void continueWithEmail(Activity login, String email) {
        ((EditText) login.findViewById(R.id.passwordless_login_email_ed)).setText(email);
        login.findViewById(R.id.passwordless_login_continueBtn).performClick();
    }

    /** Types a four-digit PIN into the PIN step's boxes, one digit a box. */
    public static void typePin(Activity login, String pin) {
        int[] boxes = {R.id.pwdless_verifypin_edtxt_1, R.id.pwdless_verifypin_edtxt_2, R.id.pwdless_verifypin_edtxt_3,
                R.id.pwdless_verifypin_edtxt_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
    }
}
