/*
 * Bound service that hands the system an AccountAuthenticator's binder, so onCreate must build the
 * authenticator before onBind returns that binder.
 */
package com.mitetro.common.android.accounts;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class AccountAuthenticatorService extends Service
{
	private static Handler myHandler;
	private AccountAuthenticator myAuthenticator;
	public static final String ERROR_MESSAGE_ACCOUNT_CANNOT_ADD = "Only one account can be created";

	@Override
	public void onCreate()
	{
		// The static Handler is created once and reused by later service instances, and it is tied
		// to the Looper of the thread that first runs onCreate.
		if (myHandler == null)
		{
			myHandler = new Handler();
		}
		myAuthenticator = new AccountAuthenticator(this, myHandler);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return myAuthenticator.getIBinder();
	}

}
