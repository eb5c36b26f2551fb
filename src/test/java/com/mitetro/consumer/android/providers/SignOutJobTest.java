package com.mitetro.consumer.android.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.EditText;

import com.facebook.react.ReactApplication;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J6: sign out from React Native's NavigationModule.signOut, through AccountsProvider's logout process. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignOutJobTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void signOutFromReactNativeClearsTheAccountAndPrefsAndOpensLogin() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, "bob.builder@example.com");
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_ed) != null, 10_000));
        ((EditText) login.findViewById(R.id.passwordless_loginwithpass_ed)).setText("Brick-Wall-7");
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        String categoryVersion = SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null);
        SharedPrefereneceMgr.setLongValue("LAST_GET_JOB_CALL", 1234L);

        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().callNativeMethod("NavigationModule", "signOut");
        Activity next = host.runUntilNextActivity(10_000);

        assertTrue(String.valueOf(next), next instanceof ConsumerPasswordLessLoginActivity);
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());
        assertEquals(0, AccountManager.get(next).getAccountsByType(ApplicationRegistry.getAccountType()).length);
        assertEquals(0L, SharedPrefereneceMgr.getLongValue("LAST_GET_JOB_CALL", 0L));
        assertEquals(categoryVersion, SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null));
    }
}
