/*
 * Answers AccountManager requests for the app's account type. addAccount refuses when an account
 * of the registry's type already exists; otherwise it returns an intent for the creator screen
 * that carries the caller's response. AccountAuthenticatorActivity reads that response in onCreate
 * and reports a result or a cancel when it finishes.
 */
package com.mitetro.common.android.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.mitetro.common.android.ApplicationRegistry;

/**
 * The authenticator of the app's account type. Only one account can exist: adding opens the
 * registry's account creator screen when there is none, and otherwise shows
 * AccountAuthenticatorService.ERROR_MESSAGE_ACCOUNT_CANNOT_ADD. The account holds no tokens of
 * its own for other apps, so the token and credential calls return nothing.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used as the context for the toast and for the AccountManager lookup in addAccount.
     */
    private final Context myContext;
    /**
     * The refusal toast is posted through this Handler, so it is shown on the Handler's thread
     * rather than the thread running addAccount.
     */
    private final Handler myHandler;

    public AccountAuthenticator(Context context, Handler handler) {
        super(context);
        myContext = context;
        myHandler = handler;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        Bundle result = new Bundle();
        // Checks the registry's account type, not the accountType argument, and a single existing
        // account is enough to refuse.
        if (AccountManager.get(myContext).getAccountsByType(ApplicationRegistry.getAccountType()).length > 0) {
            myHandler.post(() -> Toast.makeText(myContext, AccountAuthenticatorService.ERROR_MESSAGE_ACCOUNT_CANNOT_ADD, Toast.LENGTH_LONG).show());
            // The error code and message go back to the AccountManager caller, so the request
            // fails there as well as showing the toast.
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, AccountAuthenticatorService.ERROR_MESSAGE_ACCOUNT_CANNOT_ADD);
            return result;
        }
        Intent intent = new Intent(myContext, ApplicationRegistry.getAccountCreatorActivity());
        // The response rides in the intent so the opened screen can answer the original request.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        // Returning KEY_INTENT instead of an account lets the AccountManager caller start that
        // screen.
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // The remaining operations return null because this account keeps no properties,
        // credentials or tokens here.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Reports false for any requested features, including an empty list.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
