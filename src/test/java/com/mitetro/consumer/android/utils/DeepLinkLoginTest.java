/*
 * Drives the passwordless login through a hosted app run. Each test asks for a link as a
 * logged-out user, reads it from the mail the Backend rule recorded, and opens it as a VIEW intent
 * to the deep link activity. The rule is state the tests both read (outbox, last mail per address)
 * and change (failNext, goOffline). Each fault is set after askForLink has the link mailed and
 * before openLink opens it. Results are checked through the activity reached, the dialog shown and
 * the account manager.
 */
package com.mitetro.consumer.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.deeplink.ConsumerDeepLinkActivity;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.LoadingFragment;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The e-mailed login link, opened from the mail app, logs the person in (DeepLinkLoginValidator). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkLoginTest {

    /**
     * The one address used both to ask for links and to find the mail each link arrives in.
     */
    private static final String BOB = "bob.builder@example.com";

    @Rule
    public Backend myBackend = new Backend();

    /** The backend stand-in, which a test can take off the network. */
    public static class Backend extends BackendRule {
        void goOffline() {
            // Runs the rule's own teardown in the middle of a test, so links opened afterwards get
            // no backend answer and lead to the timeout dialog.
            after();
        }
    }

    @Test
    public void emailedLinkLogsInAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        String link = askForLink(host);

        Activity main = openLink(host, link);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
        assertEquals(1002, UserAccountMgr.getInstance().getUser().getId());
    }

    @Test
    public void expiredLinkOffersANewOneWhoseLinkLogsIn() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        String link = askForLink(host);
        // Swaps the last path segment for 0expired0. The search starts at length - 2 to skip the
        // trailing slash, so .../x/abc/ becomes .../x/0expired0/, which the test needs answered
        // with the expired message.
        String expired = link.substring(0, link.lastIndexOf('/', link.length() - 2)) + "/0expired0/";

        Activity login = openLink(host, expired);
        assertTrue(String.valueOf(login), login instanceof ConsumerPasswordLessLoginActivity);
        AlertDialog dialog = shownDialog(login, R.string.app_sign_in_expired_message);
        // Counted before the click, so the wait below passes only once a new mail is added, not on
        // the one askForLink already read.
        int mails = myBackend.getState().getOutbox().size();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> myBackend.getState().getOutbox().size() > mails, 10_000));

        String mail = myBackend.getState().getLastSentTo(BOB);
        Activity main = openLink(host, mail.substring(mail.indexOf("https://")));
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertEquals(1002, UserAccountMgr.getInstance().getUser().getId());
    }

    @Test
    public void linkOpenedWhenTheServerCantBeReachedOffersTryAgainAndCancelGoesBackToTheLoginForm() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        String link = askForLink(host);
        myBackend.goOffline();

        Activity login = openLink(host, link);
        AlertDialog timeout = shownDialog(login, R.string.app_sign_in_timeout_message);
        timeout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retry shows a fresh dialog; checking identity keeps the old, closing dialog from
        // ending the wait.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != timeout && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        AlertDialog again = shownDialog(login, R.string.app_sign_in_timeout_message);
        assertNotSame(timeout, again);

        // The loading screen stays under the retry dialog, and cancelling must remove it within a
        // second and bring back the email field.
        assertTrue(showsLoading(login));
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(host.runUntil(() -> !showsLoading(login), 1_000));
        assertTrue(login.findViewById(R.id.passwordless_login_email_ed).isShown());
    }

    @Test
    public void linkTheServerAnswersWithAPageInsteadOfJsonShowsTheServerError() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        String link = askForLink(host);
        // Set after the link is mailed, so only the opening of the link is hit: the next
        // confirm_verification request is made to fail with status 200.
        myBackend.getState().failNext("confirm_verification", 200);

        shownDialog(openLink(host, link), R.string.app_sign_in_server_error_message);
    }

    private static boolean showsLoading(Activity activity) {
        // Looks through the support fragment manager only, so the activity must be a
        // FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof LoadingFragment);
    }

    /** The dialog the screen shows: its message is the given text. */
    private static AlertDialog shownDialog(Activity activity, int message) {
        // Robolectric's most recently created dialog, which must be an androidx AlertDialog and
        // still showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message), String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));
        return dialog;
    }

    private String askForLink(AppHost host) throws Exception {
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, BOB);
        // The send-link button may not exist until the email step completes, so the test waits for
        // it before clicking.
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_sendlink) != null, 10_000));
        login.findViewById(R.id.passwordless_loginwithpass_sendlink).performClick();
        assertTrue(host.runUntil(() -> myBackend.getState().getLastSentTo(BOB) != null, 10_000));
        String mail = myBackend.getState().getLastSentTo(BOB);
        return mail.substring(mail.indexOf("https://"));
    }

    /** Opens the link as the mail app does (a VIEW intent to the deep link activity) and runs to the screen it leads to. */
    private Activity openLink(AppHost host, String link) throws Exception {
        host.launch(ConsumerDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // The deep link activity hands off to the passwordless login screen first. A second wait
        // then catches any screen it moves on to; if none comes within 10 s it returns null, and
        // the login screen is the result.
        Activity login = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(login), login instanceof ConsumerPasswordLessLoginActivity);
        Activity next = host.runUntilNextActivity(10_000);
        return next == null ? login : next;
    }
}
