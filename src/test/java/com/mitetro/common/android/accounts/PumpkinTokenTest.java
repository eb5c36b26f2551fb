package com.mitetro.common.android.accounts;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.learnmore.LearnMoreActivity;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A logged-in person's native screen asks for a pumpkin token (POST /v1/pumpkins) when it resumes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PumpkinTokenTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void resumingANativeScreenFetchesThePumpkinToken() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, "bob.builder@example.com");
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_ed) != null, 10_000));
        ((EditText) login.findViewById(R.id.passwordless_loginwithpass_ed)).setText("Brick-Wall-7");
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        assertTrue(host.runUntilNextActivity(10_000) instanceof MainReactNativeActivity);
        assertNull(UserAccountMgr.getInstance().getPumpkinToken(1002));

        host.launch(LearnMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearnMoreActivity.class));
        assertTrue(host.runUntil(() -> UserAccountMgr.getInstance().getPumpkinToken(1002) != null, 10_000));
    }
}
