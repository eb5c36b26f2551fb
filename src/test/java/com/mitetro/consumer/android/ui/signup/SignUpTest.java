package com.mitetro.consumer.android.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Sign up, from the passwordless flow (an e-mail with no account) and from SignUpActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {

    /**
     * No account exists for this address, so the login flow turns to sign-up.
     */
    private static final String NEW_EMAIL = "new.person@example.com";

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void unknownEmailGoesToSignUpWhichMakesTheAccountAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        Activity login = LoggedOutStart.openLogin(host);
        LoggedOutStart.continueWithEmail(login, NEW_EMAIL);
        // The sign-up button appearing inside the login activity shows the flow has moved to the
        // form.
        assertTrue(host.runUntil(() -> login.findViewById(R.id.signup_btn) != null, 10_000));
        // The address typed at login is carried into the form.
        assertEquals(NEW_EMAIL, ((EditText) login.findViewById(R.id.email_Text)).getText().toString());

        fillAndSubmit(login, "Nina", "Newman", "Fresh-Start-1");
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
        // The first name comes from the account the backend just created.
        assertEquals("Nina", UserAccountMgr.getInstance().getUser().getFirstName());
    }

    @Test
    public void signUpActivityMakesTheAccountAndOpensMain() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        LoggedOutStart.openLogin(host);
        // The form is opened directly, so its e-mail field has to be filled by hand.
        Activity signUp = host.launch(SignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.email_Text)).setText(NEW_EMAIL);

        fillAndSubmit(signUp, "Nina", "Newman", "Fresh-Start-1");
        Activity main = host.runUntilNextActivity(10_000);
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        assertTrue(UserAccountMgr.getInstance().isUserLoggedIn());
    }

    @Test
    public void emptyFirstNameIsMarkedAndNothingIsSent() throws Exception {
        AppHost host = LoggedOutStart.newHost();
        LoggedOutStart.openLogin(host);
        Activity signUp = host.launch(SignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.email_Text)).setText(NEW_EMAIL);

        fillAndSubmit(signUp, "", "Newman", "Fresh-Start-1");
        // The missing first name is reported on the field's TextInputLayout, not as a dialog.
        assertEquals(signUp.getString(R.string.signup_mandatory_first_name),
                String.valueOf(((TextInputLayout) signUp.findViewById(R.id.firstName_til)).getError()));

        // Half a second of looper time for any request to complete, after which the user must
        // still be logged out.
        host.runUntil(() -> false, 500);
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());
    }

    /**
     * Fills only the name and password fields; callers set the e-mail first.
     */
    private static void fillAndSubmit(Activity screen, String first, String last, String password) {
        ((EditText) screen.findViewById(R.id.firstName_text)).setText(first);
        ((EditText) screen.findViewById(R.id.lastName_text)).setText(last);
        ((EditText) screen.findViewById(R.id.password_text)).setText(password);
        screen.findViewById(R.id.signup_btn).performClick();
    }
}
