package com.mitetro.consumer.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.consumer.android.services.JobsMgr;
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

    /**
     * A host for a fresh app process: Robolectric makes a new application and account store for each
     * test but keeps static fields, so the account, job and message managers' singletons of an earlier test are
     * dropped.
     */
    public static AppHost newHost() throws Exception {
        // The job and message updaters of an earlier test, whose looper is gone, would never report their cancel.
        for (Class<?> singleton : new Class<?>[] {UserAccountMgr.class, JobsMgr.class, MessageMgr.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("theInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // A sign-out of an earlier test that its process never finished would drop this test's sign-out.
        java.lang.reflect.Field latch = com.mitetro.consumer.android.providers.AccountsProvider.class.getDeclaredField("myCleanupLatch");
        latch.setAccessible(true);
        latch.set(null, null);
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

    /** Logs in with e-mail and password on the login screen the start reaches; returns the screen that opens next. */
    public static Activity logInWithPassword(AppHost host, String email, String password) throws Exception {
        Activity login = openLogin(host);
        continueWithEmail(login, email);
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_ed) != null, 10_000));
        ((EditText) login.findViewById(R.id.passwordless_loginwithpass_ed)).setText(password);
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        return host.runUntilNextActivity(10_000);
    }

    /** Types a four-digit PIN into the PIN step's boxes, one digit a box. */
    public static void typePin(Activity login, String pin) {
        int[] boxes = {R.id.pwdless_verifypin_edtxt_1, R.id.pwdless_verifypin_edtxt_2, R.id.pwdless_verifypin_edtxt_3,
                R.id.pwdless_verifypin_edtxt_4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
    }

    /** The texts of the dialog fragments the screen shows (at any depth of its fragments), or null. */
    public static String dialogText(FragmentActivity activity) {
        StringBuilder texts = new StringBuilder();
        collectDialogTexts(activity.getSupportFragmentManager(), texts);
        return texts.length() == 0 ? null : texts.toString();
    }

    private static void collectDialogTexts(FragmentManager manager, StringBuilder texts) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collectTexts(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
            if (fragment.isAdded()) {
                collectDialogTexts(fragment.getChildFragmentManager(), texts);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
