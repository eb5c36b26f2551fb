package com.mitetro.common.android.accounts;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.mitetro.common.android.ui.HipActivity;

/**
 * Base of the screens that the account authenticator opens to add an account. The response given
 * by the AccountManager in the intent gets the result set with setAccountAuthenticatorResult when
 * the screen finishes, or a cancel when no result was set.
 */
public class AccountAuthenticatorActivity extends HipActivity {

    private AccountAuthenticatorResponse myAccountAuthenticatorResponse;
    private Bundle myResultBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (myAccountAuthenticatorResponse != null) {
            myAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    /**
     * Sets the result that is sent to the AccountManager when this screen finishes.
     *
     * @param result The account extras, or null to send a cancel.
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        myResultBundle = result;
    }

    @Override
    public void finish() {
        if (myAccountAuthenticatorResponse != null) {
            if (myResultBundle != null) {
                myAccountAuthenticatorResponse.onResult(myResultBundle);
            } else {
                myAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            myAccountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
