/*
 * Each test starts a logged-out host and opens the login screen, then asks a new
 * AccountAuthenticator to add an account and launches the activity named in the intent it returns,
 * which must be LoginActivity. From there the tests fill the form, click, and drive the host until
 * the next activity, a view or a dialog turns up. BackendRule's state is read to see which e-mail
 * was sent, or set up to fail the next call. A null from runUntilNextActivity with a short wait
 * shows that no screen opened.
 */
package com.mitetro.consumer.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.AccountAuthenticator;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The e-mail and password screen (LoginActivity), opened by the account authenticator's add-account path: password
 * and Facebook sign-in, and the forgotten-password e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

    /**
     * The same address is used for password sign-in and for the forgotten-password e-mail, with
     * the password "Sunny-Day-42" in the sign-in tests.
     */
    private static final String JANE = "jane.citizen@example.com";

    /**
     * The tests read and change the stub backend through getState().
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void addAccountOpensLoginWhosePasswordSignInMakesTheAccountAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = openFromAuthenticator(host);
        signIn(login, JANE, "Sunny-Day-42");

        // Waits up to ten seconds, because sign-in goes through the backend before main opens.
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
        // Sign-in must leave exactly one account of the app's type in AccountManager.
        assertEquals(1, AccountManager.get(main).getAccountsByType(ApplicationRegistry.getAccountType()).length);
    }

    @Test
    public void emptyEmailIsMarkedAndSendsNothingThenThePasswordSignInReachesMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = openFromAuthenticator(host);
        signIn(login, "", "Sunny-Day-42");
        // An empty address puts the validation message on the e-mail field itself.
        assertEquals(login.getString(R.string.validation_enter_email),
                String.valueOf(((EditText) login.findViewById(R.id.login_txbEmail)).getError()));
        // No screen opens within half a second, which shows the empty address stopped the sign-in.
        assertNull(host.runUntilNextActivity(500));

        // The same activity is used again, so the form must still work after the failed attempt.
        signIn(login, JANE, "Sunny-Day-42");
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
    }

    @Test
    public void forgottenPasswordEmailsASignInLinkAndShowsWhereItWentThenBackGoesToTheForm() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = openFromAuthenticator(host);
        login.findViewById(R.id.login_txtForgottenPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the form takes its next click once the looper runs
        ((EditText) login.findViewById(R.id.login_txbEmail)).setText(JANE);
        login.findViewById(R.id.login_btnSignin).performClick();

        // The verify-email view shows inside the same activity, so it is looked up on login until
        // it appears.
        assertTrue(host.runUntil(() -> login.findViewById(R.id.verifyEmail_lblEmail) != null, 10_000));
        assertEquals(JANE, ((TextView) login.findViewById(R.id.verifyEmail_lblEmail)).getText().toString());
        // The backend records the last e-mail sent to this address, and it must hold the sign-in
        // link.
        assertTrue(myBackend.getState().getLastSentTo(JANE).contains("https://tradehub.example/auth/"));

        // no e-mail came: the help dialog, closed by its button
        login.findViewById(R.id.verifyEmail_lblAssistance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The assistance click opens a plain Dialog, read here as the latest one shown.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.dialogAssistance_btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());

        login.findViewById(R.id.verifyEmail_btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // and lets the app take clicks again
        // Back removes the verify-email view and shows the e-mail field of the form again.
        assertNull(login.findViewById(R.id.verifyEmail_lblEmail));
        assertTrue(login.findViewById(R.id.login_txbEmail).isShown());
    }

    @Test
    public void forgottenPasswordEmailTheServerFailsToSendShowsTheErrorAndStaysOnTheForm() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        FragmentActivity login = (FragmentActivity) openFromAuthenticator(host);
        login.findViewById(R.id.login_txtForgottenPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the form takes its next click once the looper runs
        ((EditText) login.findViewById(R.id.login_txbEmail)).setText(JANE);
        // Set after switching to the forgotten-password form and just before the click, so the
        // request that click sends gets the 500.
        myBackend.getState().failNext("init_verification", 500);
        login.findViewById(R.id.login_btnSignin).performClick();

        assertTrue(host.runUntil(() -> LoggedOutStart.dialogText(login) != null, 10_000));
        assertTrue(LoggedOutStart.dialogText(login).contains(login.getString(R.string.login_failed_to_send_email)));
        // The failure keeps the form: no verify-email view appears and no e-mail is recorded for
        // the address.
        assertNull(login.findViewById(R.id.verifyEmail_lblEmail));
        assertNull(myBackend.getState().getLastSentTo(JANE));
    }

    @Test
    public void facebookButtonSignsInThePersonWhoseFacebookAccountIsLinked() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = openFromAuthenticator(host);
        // The token is set before the click, so the button finds a current Facebook session.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-of-jane")); // Jane is signed in to Facebook here
        login.findViewById(R.id.fb_login_button).performClick();

        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        // The signed-in user must be the account that the backend links to this Facebook token.
        assertEquals(1001, UserAccountMgr.getInstance().getUser().getId());
    }

    @Test
    public void facebookAccountWithoutAnAccountHereIsOfferedOneAndBackSignsOutOfFacebook() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        FragmentActivity login = (FragmentActivity) openFromAuthenticator(host);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-of-someone-new"));
        login.findViewById(R.id.fb_login_button).performClick();

        // An unknown Facebook account gets a create-account dialog instead of a new screen.
        assertTrue(host.runUntil(() -> LoggedOutStart.dialogText(login) != null, 10_000));
        assertTrue(LoggedOutStart.dialogText(login).contains(login.getString(R.string.login_create_account_title)));
        // The offer is shown by the fragment in login_container, so it is found through that
        // fragment's child manager by its tag.
        DialogFragment offer = (DialogFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_container)
                .getChildFragmentManager().findFragmentByTag("CREATE_ACCOUNT_DIALOG");
        // Declining must clear the Facebook token, leave nobody signed in and open no screen.
        offer.getDialog().findViewById(R.id.hiDialog_btnNegative).performClick();
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());
        assertNull(host.runUntilNextActivity(500));
    }

    /** After the app's start (the splash), the system asks the app's authenticator to add an account. */
    private static Activity openFromAuthenticator(AppHost host) throws Exception {
        // The login screen is opened first, and only then is the authenticator asked to add an
        // account.
        LoggedOutStart.openLogin(host);
        // Passes no response, auth-token type, features or options, only the account type, so the
        // authenticator's default add-account path is tested.
        Bundle result = new AccountAuthenticator(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()))
                .addAccount(null, ApplicationRegistry.getAccountType(), null, null, new Bundle());
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> creator = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        assertEquals(LoginActivity.class, creator);
        // Launched with the authenticator's own intent, so whatever extras it carries reach the
        // activity.
        return host.launch(creator, intent);
    }

    /**
     * Fills both fields and clicks sign-in without running the looper; callers then wait on the
     * host or check the field errors.
     */
    private static void signIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_txbEmail)).setText(email);
        ((EditText) login.findViewById(R.id.login_txbPassword)).setText(password);
        login.findViewById(R.id.login_btnSignin).performClick();
    }
}
