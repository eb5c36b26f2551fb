package com.mitetro.consumer.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.deeplink.ConsumerDeepLinkActivity;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J3: the e-mailed login link, opened from the mail app, logs the person in (DeepLinkLoginValidator). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkLoginJobTest {

    private static final String BOB = "bob.builder@example.com";

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void emailedLinkLogsInAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        String link = askForLink(host);

        Activity main = openLink(host, link);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
        assertEquals(1002, UserAccountMgr.getInstance().getUser().getId());
    }

    private String askForLink(AppHost host) throws Exception {
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, BOB);
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_sendlink) != null, 10_000));
        login.findViewById(R.id.passwordless_loginwithpass_sendlink).performClick();
        assertTrue(host.runUntil(() -> myBackend.getState().getLastSentTo(BOB) != null, 10_000));
        String mail = myBackend.getState().getLastSentTo(BOB);
        return mail.substring(mail.indexOf("https://"));
    }

    /** Opens the link as the mail app does (a VIEW intent to the deep link activity) and runs to the screen it leads to. */
    private Activity openLink(AppHost host, String link) throws Exception {
        host.launch(ConsumerDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Activity login = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(login), login instanceof ConsumerPasswordLessLoginActivity);
        Activity next = host.runUntilNextActivity(10_000);
        return next == null ? login : next;
    }
}
