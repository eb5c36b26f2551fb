package com.mitetro.consumer.android.ui.passwordlesslogin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J2: passwordless login from the screen the splash opens, through the backend stand-in, to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordLessLoginJobTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void emailThenSmsPinLogsInAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, "jane.citizen@example.com");
        assertTrue(host.runUntil(() -> login.findViewById(R.id.pwdless_verifypin_edtxt_4) != null, 10_000));
        LoggedOutStart.typePin(login, myBackend.getState().getLastSentTo("0412345678").replaceAll("\\D", ""));

        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
    }
}
