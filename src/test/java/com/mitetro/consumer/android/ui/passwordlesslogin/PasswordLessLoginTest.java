package com.mitetro.consumer.android.ui.passwordlesslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Passwordless login from the screen the splash opens, through the backend stand-in, to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordLessLoginTest {

    private static final String JANE = "jane.citizen@example.com";
    /**
     * The number the backend sends the pin code to; smsCode reads the last message sent here.
     */
    private static final String JANE_MOBILE = "0412345678";
    /** Bob has no mobile number, so the server sends no SMS and the app asks for his password. */
    private static final String BOB = "bob.builder@example.com";

    /**
     * One backend state per test, since JUnit creates a new test instance for each.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void emailThenSmsPinLogsInAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, JANE);
        // The fourth pin field exists only once the pin step is shown.
        assertTrue(host.runUntil(() -> login.findViewById(R.id.pwdless_verifypin_edtxt_4) != null, 10_000));
        LoggedOutStart.typePin(login, smsCode());

        Activity main = host.runUntilNextActivity(10_000);
        // The message names the activity actually opened if it is the wrong one.
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
        // Id 1001 is the JANE account's user id.
        assertEquals(1001, UserAccountMgr.getInstance().getUser().getId());
    }

    @Test
    public void wrongPinIsRefusedAndResendSendsANewCode() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, JANE);
        assertTrue(host.runUntil(() -> login.findViewById(R.id.pwdless_verifypin_edtxt_4) != null, 10_000));
        String code = smsCode();
        // Changes only the first digit so the pin is sure to be wrong: "1234" becomes "9234" and
        // "9876" becomes "0876".
        LoggedOutStart.typePin(login, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        assertTrue(host.runUntil(() -> LoggedOutStart.dialogText(login) != null, 10_000));
        assertTrue(LoggedOutStart.dialogText(login).contains(login.getString(R.string.pin_verification_failed)));
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());

        // Outbox size before the resend; exactly one new message must follow the click.
        int sent = myBackend.getState().getOutbox().size();
        login.findViewById(R.id.pwdless_resend_code_link).performClick();
        assertTrue(host.runUntil(() -> myBackend.getState().getOutbox().size() == sent + 1, 10_000));
        assertTrue(host.runUntil(() -> String.valueOf(LoggedOutStart.dialogText(login))
                .contains(login.getString(R.string.code_has_been_sent_successfully)), 10_000));
    }

    @Test
    public void passwordStepSendsNothingWhenEmptyRefusesAWrongPasswordThenLogsIn() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, BOB);
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_ed) != null, 10_000));
        EditText password = login.findViewById(R.id.passwordless_loginwithpass_ed);

        // With the password left empty, the click must send nothing: no dialog half a second
        // later.
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        host.runUntil(() -> false, 500);
        assertNull(LoggedOutStart.dialogText(login));

        password.setText("not-his-password");
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        assertTrue(host.runUntil(() -> LoggedOutStart.dialogText(login) != null, 10_000));
        assertTrue(LoggedOutStart.dialogText(login).contains("Incorrect email or password"));
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());

        // The correct password logs in the BOB account, user id 1002.
        password.setText("Brick-Wall-7");
        login.findViewById(R.id.passwordless_loginwithpass_loginBtn).performClick();
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertEquals(1002, UserAccountMgr.getInstance().getUser().getId());
    }

    @Test
    public void emailMeALinkSendsTheLinkAndShowsTheCheckYourEmailStep() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, BOB);
        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_loginwithpass_sendlink) != null, 10_000));
        login.findViewById(R.id.passwordless_loginwithpass_sendlink).performClick();

        assertTrue(host.runUntil(() -> login.findViewById(R.id.passwordless_emailverification_email) != null, 10_000));
        assertTrue(((TextView) login.findViewById(R.id.passwordless_emailverification_email)).getText().toString().contains(BOB));
        // The e-mailed message carries a link with "/auth/" in it.
        assertTrue(myBackend.getState().getLastSentTo(BOB).contains("/auth/"));
        // The address waiting for verification is kept by the account manager.
        assertEquals(BOB, UserAccountMgr.getInstance().getVerifyEmail());
    }

    @Test
    public void emptyOrMalformedEmailIsMarkedAndSendsNothing() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, "");
        EditText email = login.findViewById(R.id.passwordless_login_email_ed);
        // An empty address is marked on the field itself, with no dialog.
        assertEquals(login.getString(R.string.validation_enter_email_valid), String.valueOf(email.getError()));
        // A malformed address is refused too, and the outbox stays empty, so no code was requested
        // for either.
        LoggedOutStart.continueWithEmail(login, "jane.citizen");
        host.runUntil(() -> false, 500);
        assertNotNull(email.getError());
        assertTrue(myBackend.getState().getOutbox().isEmpty());
    }

    @Test
    public void serverErrorOnTheCodeRequestShowsAnErrorAndStays() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        ConsumerPasswordLessLoginActivity login = LoggedOutStart.openLogin(host);
        // Set before the e-mail is submitted so the code request itself fails with 500.
        myBackend.getState().failNext("send_sms_login_code", 500);
        LoggedOutStart.continueWithEmail(login, JANE);
        assertTrue(host.runUntil(() -> LoggedOutStart.dialogText(login) != null, 10_000));
        assertTrue(LoggedOutStart.dialogText(login).contains(login.getString(R.string.login_error_title)));
        // The pin step never appears, so the login screen stays on the e-mail step.
        assertNull(login.findViewById(R.id.pwdless_verifypin_edtxt_4));
    }

    private String smsCode() {
        // Keeps only the digits of the last SMS, giving the pin to type.
        return myBackend.getState().getLastSentTo(JANE_MOBILE).replaceAll("\\D", "");
    }

    /** The manager built from ready-made parts keeps the password and the pin-code logins' live data apart. */
    @Test
    public void theFactoryGivesThePasswordAndPinCodeLoginsTheirOwnLiveData() {
        ApiLiveData2<ModelBase<AuthenticatedUser>, Void> password = new ApiLiveData2<>();
        ApiLiveData2<ModelBase<AuthenticatedUser>, Void> pinCode = new ApiLiveData2<>();
        // The factory's arguments are positional: the second and third live data are the password
        // and pin-code ones, and the services are built with nulls since the test only reads the
        // two getters.
        ConsumerPasswordLessRequestMgr manager = ConsumerPasswordLessRequestMgr_Factory.newConsumerPasswordLessRequestMgr(
                new ApiLiveData2<>(), password, pinCode, new ApiLiveData2<>(), new ApiLiveData2<>(),
                new ApiService<>(null, null), new ApiService<>(null, null), new ApiService<>(null, null),
                new ApiService<>(null, null), new ApiService<>(null, null));
        assertSame(password, manager.getLoginWithEmailAndPasswordLiveData());
        assertSame(pinCode, manager.getLoginWithEmailAndPinCodeLiveData());
    }
}
