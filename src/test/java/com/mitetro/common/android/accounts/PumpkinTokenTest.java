/*
 * Logs a person in through the password flow, checks that no token is held yet for id 1002, then
 * opens another native screen and runs the app until UserAccountMgr reports one. The null check
 * must come before the launch, so that a token found afterwards can only have come from the screen
 * opening.
 */
package com.mitetro.common.android.accounts;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.learnmore.LearnMoreActivity;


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

    /**
     * JUnit builds a new test instance for each test method, and so a new rule for each.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void resumingANativeScreenFetchesThePumpkinToken() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        // The test stops here if the login flow ends on any other activity.
        assertTrue(LoggedOutStart.logInWithPassword(host, "bob.builder@example.com", "Brick-Wall-7") instanceof MainReactNativeActivity);
        assertNull(UserAccountMgr.getInstance().getPumpkinToken(1002));

        host.launch(LearnMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearnMoreActivity.class));
        // runUntil checks the condition between 50 ms steps of the main looper, for up to 10,000
        // ms of the app's clock, and returns false if the token never appears.
        assertTrue(host.runUntil(() -> UserAccountMgr.getInstance().getPumpkinToken(1002) != null, 10_000));
    }
}
