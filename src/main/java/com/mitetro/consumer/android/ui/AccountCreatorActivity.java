/*
 * Authenticator activity that, once base setup finishes, asks the shared UserAccountMgr about a
 * registered account, passing itself; any returned value is ignored.
 */
package com.mitetro.consumer.android.ui;

import android.os.Bundle;

import com.mitetro.common.android.accounts.AccountAuthenticatorActivity;
import com.mitetro.common.android.accounts.UserAccountMgr;

public class AccountCreatorActivity extends AccountAuthenticatorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserAccountMgr mgr = UserAccountMgr.getInstance();
        mgr.hasRegisteredAccount(this);
    }
}
