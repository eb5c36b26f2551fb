package com.mitetro.common.android.accounts;

/**
 * Enum that defines the login status of the user to the app
 *
 */
public enum RegisteredStatus
{
	/**
	 * The user is logged in
	 */
	LOGGED_IN,
	/**
	 * The user is logged out
	 */
	LOGGED_OUT;
	
	
}
