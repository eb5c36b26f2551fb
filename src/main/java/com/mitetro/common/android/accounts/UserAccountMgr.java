package com.mitetro.common.android.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.pojo.AccountDetails;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.Token;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.utils.BananaUserIdJobIdReceiver;
import com.mitetro.common.android.utils.BrazeUtils;
import com.mitetro.common.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class which manages the user account. This setup uses {@link AccountManager}
 * 
 */
public class UserAccountMgr {

    /**
     * The label from getAccountType is the display text, such as "Value Cap" with its space, not
     * the constant's name().
     */
    public enum TradieAccountType {
        PPL("PPL"),
        VALUE_CAP("Value Cap");

        String accountType;

        TradieAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getAccountType() {
            return accountType;
        }
    }

    public enum VerifyEmailState {
        NOT_SET,
        VERIFIED,
        AWAITING_VERIFICATION,
        CANCELED
    }

	/**
	 * Lazily created and unsynchronised, so the first call must come after ApplicationRegistry has
	 * its app context, because the constructor reads the account manager.
	 */
	private static UserAccountMgr theInstance;


	/**
	 * ArrayList allows duplicates, so a listener added twice is notified twice. A listener must
	 * not add or remove listeners from inside a callback, since that changes the list during
	 * iteration and throws ConcurrentModificationException.
	 */
	private List<ITokenUpdateListener> myTokenListeners = new ArrayList<ITokenUpdateListener>();
	private IAccountExtention myAccountExtension;
	volatile String myKiwiFruitToken;
	/**
	 * Keyed by user id. Logout clears this map but never replaces it; volatile covers only the
	 * reference.
	 */
	private volatile Map<Integer, Token> myPumpkinToken = new HashMap<Integer, Token>();

	/**
	 * 24 hours in milliseconds: 24 * 60 * 60 * 1000 = 86400000.
	 */
	private static final long MIN_PUMPKIN_REFRESH_PERIOD = 86400000;
	/**
	 * The site url
	 */
	String mySiteUrl;
	/**
	 * The authenticated user
	 */
	AuthenticatedUser.User myUser;

	// The string key to store the authenticated user data to the user account
	// manager
	private static final String USER_DATA_AUTHENTICATED_USER = "AUTHENTICATED_USER";
	// The string key to store the user data to the user account manager
	private static final String USER_DATA_USER = "USER";
	// The string key to store the GCM token to the user account manager
	private static final String USER_DATA_GCM_TOKEN = "GCM_TOKEN";
	// The string key to store the indication if GCM is registered with the server to the
	// user account manager
	private static final String USER_DATA_GCM_REGISTERED_WITH_SERVER = "GCM_REGISTERED_WITH_SERVER";
	// The string key to store the email verification details that needs verification
	private static final String USER_DATA_EMAIL_VERIFICATION = "EMAIL_VERIFICATION";
	// The string key to store the state of the email validation
	private static final String USER_DATA_VERIFY_EMAIL_STATE = "VERIFY_EMAIL_STATE";
	// The string key to store the email that is pending verification
	private static final String USER_DATA_VERIFY_EMAIL = "VERIFY_EMAIL";
	/**
	 * The events name of the generated intent that is send when the login status changes
	 */
	public static final String BROADCAST_USER_LOGIN = "USER_LOGIN";
	/**
	 * The extra key to use in the intent to get the user login status
	 */
	public static final String LOGIN_STATUS = "LOGIN_STATUS";
	/**
	 * The extra key to use in the intent to get the user creation status response
	 */
	public static final String KEY_CREATION_SUCCESSFUL = "CREATION_SUCCESSFUL";
	/**
	 * The GCM token
	 */
	private String myGcmToken;
	/**
	 * Defines whether the user successfully completed the signup
	 */
	private boolean myIsNewSignUp;
	/**
	 * The details of the user account that submitted to this application
	 */
	private AccountDetails myAccountDetails;

	/**
	 * Listener that is notified when a token update completes or fails
	 */
	public interface ITokenUpdateListener
	{
		/**
		 * The method that is called when a token is updated
		 * 
		 * @param theTokenType
		 *            The type for the updated token
		 */
		void onTokenUpdate(TokenType theTokenType);

		/**
		 * The method is called when the requested token update failed to complete.
		 * 
		 * @param theTokenType
		 */
		void onTokenUpdateFailed(TokenType theTokenType);
	}

	/**
	 * The interface use to extend the functionality of the account
	 * 
	 */
	public interface IAccountExtention
	{
	}

	/**
	 * The type of supported token
	 * 
	 */
	public enum TokenType
	{
		KIWI_FRUIT, PUMPKIN, BANANA
	}

	/**
	 * Singleton Class
	 */
	private UserAccountMgr()
	{
		// Restore the user and kiwifruit token from the account manager in the case
		// the process was restarted
		validate();
	}

	/**
	 * Gets the single instance of the class
	 * 
	 */
	public static UserAccountMgr getInstance()
	{
		if (theInstance == null)
		{
			theInstance = new UserAccountMgr();
		}
		return theInstance;
	}

	/**
	 * @param theAccountDetails the myAccountDetails to set
	 */
	public void setAccountDetails(AccountDetails theAccountDetails)
	{
		myAccountDetails = theAccountDetails;
	}
	
	/**
	 * @return the myAccountDetails
	 */
	public AccountDetails getAccountDetails()
	{
		return myAccountDetails;
	}

	/**
	 * Returns {@code true} if the account details exist and indicate that the banner should be shown.
	 *
	 * @return
	 */
	public boolean isShowAccountBanner() {
		return myAccountDetails != null && myAccountDetails.isShowBanner();
	}
	/**
	 * Adds a token update listener, so that this listener is notified when the token is updated
	 * 
	 * @param theTokenUpdateListener
	 */
	public void addTokenListener(ITokenUpdateListener theTokenUpdateListener)
	{
		myTokenListeners.add(theTokenUpdateListener);
	}

	/**
	 * Removes a token update listener, so that this listener is no longer notified when the token is updated
	 * 
	 * @param theTokenUpdateListener
	 */
	public void removeTokenListener(ITokenUpdateListener theTokenUpdateListener)
	{
		myTokenListeners.remove(theTokenUpdateListener);

	}

	/**
	 * Returns the sync settings
	 * @return
	 */
	public static boolean canSyncAutomatically()
	{
		Account aAccount = getCreatedAccount();
		if (aAccount != null)
		{
			return ContentResolver.getSyncAutomatically(aAccount, ApplicationRegistry.getSyncContentAuthority());
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Sets the sync schedule
	 * @param theInterval
	 */
	public static void updateSyncSchedule(long theInterval)
	{
		Account aAccount = getCreatedAccount();
		if (aAccount != null)
		{
			String aSyncAuthority= ApplicationRegistry.getSyncContentAuthority();
			ContentResolver.addPeriodicSync(aAccount, aSyncAuthority, Bundle.EMPTY, theInterval);
			ContentResolver.setSyncAutomatically(aAccount, aSyncAuthority, true);
		}

	}

	/**
	 * Turns the automatic sync schedule off
	 */
	public static void turnOffSyncSchedule()
	{
		Account aAccount = getCreatedAccount();
		if (aAccount != null)
		{
			ContentResolver.setSyncAutomatically(aAccount, ApplicationRegistry.getSyncContentAuthority(), false);
		}
	}

	/**
	 * @return the myAccountExtension
	 */
	public IAccountExtention getAccountExtension()
	{
		return myAccountExtension;
	}

	/**
	 * @param theAccountExtension The AccountExtention to set
	 */
	public void setAccountExtention(IAccountExtention theAccountExtension)
	{
		myAccountExtension = theAccountExtension;
	}

	/**
	 * Identifies if the user is currently logged in
	 * 
	 */
	public boolean isUserLoggedIn()
	{
		// A null or empty token both count as logged out.
		return !TextUtils.isEmpty(myKiwiFruitToken);
	}

	/**
	 * Creates the account using the application registry, and returning the create account intent
	 * 
	 * @param theContext
	 *            The context used to access the system
	 * @return the intent holding the account name and account type [whether the new account was created or the account
	 *         was already existing]
	 */
	public Intent createAccount(Context theContext)
	{
		AccountManager aManager = AccountManager.get(theContext);
		Account aAccounts[] = aManager.getAccountsByType(ApplicationRegistry.getAccountType());
		Intent aReturn = new Intent();
		Account aAccount;
		// Only the first account of the registry type is ever used, here and in every other lookup
		// in this class.
		if (aAccounts.length == 0)
		{
			// There are no accounts so create the account
			aAccount = GetAccount();
			// Set the account to be syncable
			ContentResolver.setIsSyncable(aAccount, ApplicationRegistry.getSyncContentAuthority(), 1);
			ContentResolver.setSyncAutomatically(aAccount, ApplicationRegistry.getSyncContentAuthority(), true);
			Bundle aBundle = new Bundle();
			// Store the GCM token in the account's user data
			aBundle.putString(USER_DATA_GCM_TOKEN, myGcmToken);
			// The account starts with no password; setAuthenticatedUser later stores the kiwifruit
			// token as the password.
			aManager.addAccountExplicitly(aAccount, null, aBundle);
			// This extra is only present when a new account was added; callers that find an
			// existing account get no creation flag.
			aReturn.putExtra(KEY_CREATION_SUCCESSFUL, true);
		}
		else
		{
			// Set the account to be the first in the array
			aAccount = aAccounts[0];
		}
		aReturn.putExtra(AccountManager.KEY_ACCOUNT_NAME, aAccount.name);
		aReturn.putExtra(AccountManager.KEY_ACCOUNT_TYPE, aAccount.type);
		return aReturn;
	}

    /**
     * Updates the Pumpkin tokens from the registered Banana jobs.
     *
     * @param jobReceivers
     */
    public void updatePumpkinTokensFromJobs(BananaUserIdJobIdReceiver[] jobReceivers) {
        Set<Integer> myTokenUserIds = new HashSet<Integer>();

        for (BananaUserIdJobIdReceiver jobReceiver : jobReceivers) {
            int aUserId = jobReceiver.getBananaUserIdJobIdTriplet().getUserId();
            // Ids of zero or below are skipped, so jobs without a user get no pumpkin token.
            if (aUserId > 0) {
                updatePumpkinTokenWithBanana(aUserId, jobReceiver);
                myTokenUserIds.add(aUserId);
            }
        }
    }

    /**
     * Updates the Pumpkin link using the kiwifruit token. The update will only be done if the user is logged in and
     * the stored token for the id is missing or expired.
     *
     * @param aUserId  The id to store the pumpkin token under
     */
    public void updatePumpkinToken(final Integer aUserId) {
        // The user needs to be logged in to request the update as the kiwifruit
        // token is needed
        if (!TextUtils.isEmpty(myKiwiFruitToken) && isPumpkinUpdateRequired(aUserId)) {
            ApiService.getPumpkinLinkWithKiwi()
                    .setFailedListener(new ApiService.ApiFailedResponse() {
                        @Override
                        public void onFailure(Throwable error) {
                            Log.d(UserAccountMgr.class.getSimpleName(), "Failed to update pumpkin link [" + error + "]");
                            notifyTokenUpdateFailedListeners(TokenType.PUMPKIN);
                        }
                    })
                    .enqueue(new ApiService.ApiResponse<ModelBase<Token>>() {
                        @Override
                        public void onResponse(ModelBase<Token> theModel) {
                            if (theModel.wasSuccessful()) {
                                // A successful reply with no data keeps the old token but still
                                // reports success to the listeners.
                                if (theModel.getData() != null) {
                                    myPumpkinToken.put(aUserId, theModel.getData());
                                }
                                notifyTokenUpdateListeners(TokenType.PUMPKIN);
                            } else {
                                notifyTokenUpdateFailedListeners(TokenType.PUMPKIN);
                            }
                        }
                    });
        }
    }

    /**
     * Updates the Pumpkin link for the provided banana job. If the user is logged in the kiwifruit token is used
     * instead, otherwise the banana token of the job is used.
     *
     * @param theUserId The id to store the pumpkin token under
     * @param jobReceiver
     */
    public void updatePumpkinTokenWithBanana(final Integer theUserId, BananaUserIdJobIdReceiver jobReceiver) {
        // A logged-in user always goes through the kiwifruit path, even when the job carries a
        // banana token.
        if (isUserLoggedIn()) {
            updatePumpkinToken(theUserId);
        } else {
            final BananaUserIdJobIdTriplet bananaJobId = jobReceiver.getBananaUserIdJobIdTriplet();
            // With an empty banana token, no request is made and no listener is notified.
            if (!TextUtils.isEmpty(bananaJobId.getBanana()) && isPumpkinUpdateRequired(theUserId)) {
                ApiService.getPumpkinLinkWithBanana(bananaJobId)
                    .setFailedListener(new ApiService.ApiFailedResponse() {
                        @Override
                        public void onFailure(Throwable error) {
                            Log.d(UserAccountMgr.class.getSimpleName(), "Failed to update pumpkin link [" + error + "]");
                            notifyTokenUpdateFailedListeners(TokenType.PUMPKIN);
                        }
                    })
                    .enqueue(new ApiService.ApiResponse<ModelBase<Token>>() {
                        @Override
                        public void onResponse(ModelBase<Token> theModel) {
                            if (theModel.wasSuccessful()) {
                                if (theModel.getData() != null) {
                                    myPumpkinToken.put(theUserId, theModel.getData());
                                }
                                notifyTokenUpdateListeners(TokenType.PUMPKIN);
                            } else {
                                notifyTokenUpdateFailedListeners(TokenType.PUMPKIN);
                            }
                        }
                    });
            }
        }
    }

    /**
     * Sets the email to be pending verification.
     * @param theEmail
     * @param theEmailVerificationKey
     * @throws IllegalStateException If the verification key is {@code null} or empty
     */
    public void setEmailAwaitingVerification (String theEmail, EmailVerification theEmailVerificationKey){
        // setUserData does nothing when no account exists, so the account is made first (as
        // setAuthenticatedUser does): the login link's validator reads the e-mail back.
        if(theEmailVerificationKey != null
			&& !TextUtils.isEmpty(theEmailVerificationKey.getVerificationPassword())){
			createAccount(ApplicationRegistry.getAppContext());
			setUserData(USER_DATA_VERIFY_EMAIL_STATE, VerifyEmailState.AWAITING_VERIFICATION.name());
			setUserData(USER_DATA_VERIFY_EMAIL, theEmail);
            setUserData(USER_DATA_EMAIL_VERIFICATION, theEmailVerificationKey.getVerificationPassword());
        }else{
            throw new IllegalStateException("Failed to set email verification status as the passed in verification is null");
        }
    }

	/**
	 * Cancels the pending email verification.
	 */
	public void cancelEmailAwaitingVerification(){
		setUserData(USER_DATA_VERIFY_EMAIL_STATE, VerifyEmailState.CANCELED.name());
		// Set key values to null to clear them
		setUserData(USER_DATA_VERIFY_EMAIL, null);
		setUserData(USER_DATA_EMAIL_VERIFICATION, null);
	}

    /**
     * Sets the email as verified.
     */
    public void setEmailVerified(){
        setUserData(USER_DATA_VERIFY_EMAIL_STATE, VerifyEmailState.VERIFIED.name());
		// Set key values to null to clear them
		setUserData(USER_DATA_VERIFY_EMAIL, null);
		setUserData(USER_DATA_EMAIL_VERIFICATION, null);
    }

    /**
     * Returns whether the user verified/cancelled the email verification that is/was pending or not set
     * verification.
     * If this returns {@link VerifyEmailState#AWAITING_VERIFICATION} then the user should be prompted to verify their email.
     * @return
     */
    public VerifyEmailState getVerifyEmailState(){
		String aValue = getUserData(USER_DATA_VERIFY_EMAIL_STATE);
		// The state is stored by name(), so renaming a VerifyEmailState constant makes valueOf
		// throw IllegalArgumentException for values already stored.
		return TextUtils.isEmpty(aValue) ? VerifyEmailState.NOT_SET : VerifyEmailState.valueOf(aValue);
    }

	/**
	 * Returns the email that is/was pending verification
	 * @return
	 */
	public String getVerifyEmail() {
        return getUserData(USER_DATA_VERIFY_EMAIL);
    }

	/**
	 * Returns whether the user has registered an account on the system
	 *
	 * @return
	 */
	public boolean hasRegisteredAccount(Context theContext)
	{
		AccountManager aManager = AccountManager.get(theContext);
		Account aAccounts[] = aManager.getAccountsByType(ApplicationRegistry.getAccountType());
		if (aAccounts.length > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * @return myGcmToken
	 */
	public String getGcmToken()
	{
		return myGcmToken;
	}

	/**
	 * Determines if the GCM token was registered with the server
	 */
	public boolean isGcmRegisteredWithServer()
	{
		// Any non-empty stored value counts as registered; the setter stores "true" and
		// de-registering stores null.
		return !TextUtils.isEmpty(getUserData(USER_DATA_GCM_REGISTERED_WITH_SERVER));
	}

	/**
	 * Sets GCM to be registered with the server
	 */
	public void setGcmRegisteredWithServer()
	{
		setUserData(USER_DATA_GCM_REGISTERED_WITH_SERVER, String.valueOf(true));
	}

	/**
	 * De-Register GCM with the server
	 */
	public void deRegisterGcmWithServer()
	{
		setUserData(USER_DATA_GCM_REGISTERED_WITH_SERVER, null);
	}

	public boolean isRegisteredWithGcm()
	{
	    return !TextUtils.isEmpty(getGcmToken());
	}

	/**
	 * Returns a flag which identifies whether the Gcm token is a fake token [prefixed with "NP-"].
	 */
	public boolean hasFakeToken(){
		String aToken = getGcmToken();
		// Reads the in-memory token, not the account's user data.
		return aToken != null && aToken.startsWith("NP-");
	}

	/**
	 * Determines if the user has registered to GCM
	 */
	public boolean hasRegisteredGcmToken()
	{
		// Unlike isRegisteredWithGcm, this reads the account's user data, so it is false whenever
		// no account exists, even if the in-memory token is set.
		return !TextUtils.isEmpty(getUserData(USER_DATA_GCM_TOKEN));
	}
	/**
	 * @param theGcmToken the GcmToken to set
	 */
	public void setGcmToken(String theGcmToken)
	{
		myGcmToken = theGcmToken;
		setUserData(USER_DATA_GCM_TOKEN, theGcmToken);
		// Clearing the token also clears the registered-with-server flag, so an empty token is
		// never reported as registered.
		if (TextUtils.isEmpty(theGcmToken))
		{
			deRegisterGcmWithServer();
		}
	}
	/**
	 * Gets the kiwifruit token for the user
	 * 
	 * @return
	 */
	public String getKiwiFruitToken()
	{
		return myKiwiFruitToken;
	}

	/**@return <p>Gets the pumpkin token for the specified user</p>
	 */
	public Token getPumpkinToken(int theUserId) {
		// The int is boxed to match the Integer keys; returns null when no token is stored for
		// that id.
		return myPumpkinToken.get(theUserId);
	}

	/**
	 * Returns a new {@link EmailVerification} object holding the stored verification token
	 * @return
	 */
	public EmailVerification getEmailVerificationToken(){
		// Always returns a new object, even when no key is stored and the wrapped value is null.
		return new EmailVerification(getUserData(USER_DATA_EMAIL_VERIFICATION));
	}

	/**
	 * Gets the logged in user
	 */
	public AuthenticatedUser.User getUser()
	{
		return myUser;
	}

	public void turnOffShowingOnboarding(){
		if(myUser != null){
			myUser.setShouldShowOnboardingScreen(false);
			// Persisted so that validate restores the flag after a process restart.
			setUserData(USER_DATA_USER, new Gson().toJson(myUser));
		}
	}

	/**
	 * Gets the site URL
	 * 
	 * @return
	 */
	public String getSiteUrl()
	{
		return mySiteUrl;
	}

	/**
	 * Sets the authenticated user data, and indicates that the user is now logged in
	 * 
	 * @param theUser
	 */
	public void setAuthenticatedUser(AuthenticatedUser theUser)
	{
		Gson aGson = new Gson();

		// Must run before myUser is replaced, so an onboarding flag already turned off carries
		// over to the new user.
		setUser(theUser.getUser());
		myKiwiFruitToken = theUser.getKiwiFruit();
		mySiteUrl = theUser.getSiteUrl();
		// Store the kiwifruit token as the password of the account, creating the account if needed
		AccountManager aManager = AccountManager.get(ApplicationRegistry.getAppContext());
		String aAccountType = ApplicationRegistry.getAccountType();
		// The account must exist before the password and user data are written, because
		// setUserData silently skips writing when no account exists.
		if (aManager.getAccountsByType(aAccountType).length == 0)
		{
			createAccount(ApplicationRegistry.getAppContext());
		}
		Account aAccount = aManager.getAccountsByType(aAccountType)[0];
		AccountManager.get(ApplicationRegistry.getAppContext()).setPassword(aAccount, myKiwiFruitToken);

		// Stored before the broadcast, so receivers that read back the user data see the new
		// login.
		setUserData(USER_DATA_USER, aGson.toJson(myUser));
		setUserData(USER_DATA_AUTHENTICATED_USER, aGson.toJson(theUser));

		// Set email as verified
        getInstance().setEmailVerified();
		// =========================================
		//  Send Intent, this will signal that the user is now logged in
		// =========================================
		Intent aIntent = new Intent(BROADCAST_USER_LOGIN);
		RegisteredStatus aLoginStatus = RegisteredStatus.LOGGED_IN;
		aIntent.putExtra(LOGIN_STATUS, aLoginStatus);
		HipApplication aContext = ApplicationRegistry.getAppContext();
		LocalBroadcastManager.getInstance(aContext).sendBroadcast(aIntent);

		ApplicationRegistry.getAppBinder().userLoginStatusChange(aLoginStatus);

		// Update the user Id in the global event setter
		aContext.getAppServicesComponent().getGlobalEventSetter().setUserId(String.valueOf(myUser.getId())).buildAndSet();

		BrazeUtils.sendUserData(aContext, this);
	}

	/**
	 * Sets the user. If the previous user has the on boarding screen flag set to false
	 * then the newly set user also has its on boarding flag set to false.
	 * @param theUser
	 */
	private void setUser(AuthenticatedUser.User theUser) {
		// Only a false flag is copied: once onboarding is turned off it stays off, but a true flag
		// on the old user never overrides the new one.
		if (myUser != null) {
			// To ensure once the on boarding screen has been shown, it can never be shown again under the same login
			boolean shouldShown = myUser.shouldShowOnboardingScreen();
			if (!shouldShown) {
				theUser.setShouldShowOnboardingScreen(shouldShown);
			}
		}
		myUser = theUser;
	}

	/**
	 * Gets the JSON authenticated user data, never {@code null}
	 */
	public String getAuthenticateUserString()
	{
			return StringUtils.INSTANCE.getStringNotNull(getUserData(USER_DATA_AUTHENTICATED_USER));
	}

	/**
	 * Logs the user out of this account,[this will also remove the account, so that the user can create a new account on the device]
	 */
	public void logout()
	{
		// Remove the account, then clear the local user state
		Account aAccount = getCreatedAccount();
		if (aAccount != null)
		{
			// Removal finishes asynchronously; with a null handler the callback runs on the main
			// thread, so the in-memory state is still set when this method returns. The callback
			// does not check the removal result, so the state is cleared whether or not removal
			// succeeded.
			AccountManager.get(ApplicationRegistry.getAppContext()).removeAccount(aAccount, new AccountManagerCallback<Boolean>() {
				@Override
				public void run(AccountManagerFuture<Boolean> future) {
					executeLogoutProcess();
				}
			}, null);
		} else {
			// With no account there is nothing to remove, so the local state is cleared straight
			// away.
			executeLogoutProcess();
		}

		// =========================================
		//  Logout the user server side
		// =========================================
		ApiService.logout().enqueue(new ApiService.ApiResponse<ModelBase<Object>>() {
			@Override
			public void onResponse(ModelBase<Object> responseObject) {
				Log.d(UserAccountMgr.class.getSimpleName(), "Successfully logged out");
			}
		});
	}

	private void executeLogoutProcess() {
		// The GCM token, site URL and new-sign-up flag are not cleared here and survive a logout.
		myKiwiFruitToken = null;
		myAccountDetails = null;
		// Clear the token
		myPumpkinToken.clear();
		myUser = null;
		// =========================================
		//  Send Intent, this will signal that the user is now logged out
		// =========================================
		Intent aIntent = new Intent(UserAccountMgr.BROADCAST_USER_LOGIN);
		RegisteredStatus aLoginStatus = RegisteredStatus.LOGGED_OUT;
		aIntent.putExtra(LOGIN_STATUS, aLoginStatus);
		LocalBroadcastManager.getInstance(ApplicationRegistry.getAppContext()).sendBroadcast(aIntent);

		ApplicationRegistry.getAppBinder().userLoginStatusChange(aLoginStatus);
	}

	public void setUserData(String theKey, String theValue)
	{
		AccountManager aManager = AccountManager.get(ApplicationRegistry.getAppContext());
		String aAccountType = ApplicationRegistry.getAccountType();
		// Writes go to the first account of the type; with no account the call does nothing and no
		// error is raised.
		if (aManager.getAccountsByType(aAccountType).length > 0)
		{
			aManager.setUserData(aManager.getAccountsByType(aAccountType)[0], theKey, theValue);
		}
	}

	public String getUserData(String theKey)
	{
		AccountManager aManager = AccountManager.get(ApplicationRegistry.getAppContext());
		String aAccountType = ApplicationRegistry.getAccountType();
		if (aManager.getAccountsByType(aAccountType).length > 0)
		{
			// Returns null both when no account exists and when the key was never set.
			return aManager.getUserData(aManager.getAccountsByType(aAccountType)[0], theKey);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns the account using the information from the application registry
	 * 
	 * @return
	 */
	public static Account GetAccount()
	{
		// Check that the Application Registry applied
		if (TextUtils.isEmpty(ApplicationRegistry.getAccountName()) || TextUtils.isEmpty(ApplicationRegistry.getAccountType()))
		{
			// Both the name and the type must be non-empty, or account creation throws here.
			throw new RuntimeException("The account name and account type must be set in the ApplicationRegistry");
		}
		return new Account(ApplicationRegistry.getAccountName(), ApplicationRegistry.getAccountType());
	}

	/**
	 * Sets whether the user has just registered
	 * @param isNewSignUp {@code true} if the user has just created a new account
	 */
	public void setIsNewSignUp(boolean isNewSignUp)
	{
		// Writes the same field as setNewSignUp.
		myIsNewSignUp = isNewSignUp;
	}

	/**
	 * Retrieves whether the user has just created an account
	 * @return
	 */
	public boolean isNewSignUp()
	{
		return myIsNewSignUp;
	}

	/**
	 * Sets whether a new user has just signed up.
	 * @param isNewSignUp
	 */
	public void setNewSignUp(boolean isNewSignUp) {
		myIsNewSignUp = isNewSignUp;
	}

	private static Account getCreatedAccount()
	{
		Account aReturn = null;
		Account[] aAccounts = AccountManager.get(ApplicationRegistry.getAppContext()).getAccountsByType(ApplicationRegistry.getAccountType());
		if (aAccounts.length > 0)
		{
			aReturn = aAccounts[0];
		}
		return aReturn;
	}

	/**
	 * Restores the user, kiwifruit token and GCM token from the account recorded in the account manager
	 */
	private void validate()
	{
		// Get the token and the user account
		AccountManager aAccountManager = AccountManager.get(ApplicationRegistry.getAppContext());
		Account account = null;
		Account[] aAccounts = aAccountManager.getAccountsByType(ApplicationRegistry.getAccountType());
		if (aAccounts.length > 0)
		{
			// The account exists so retrieve the account details from it
			account = aAccounts[0];
			// Get the user JSON representation
			String aUserJson = aAccountManager.getUserData(account, USER_DATA_USER);
			// The token is restored only when a user was stored, and the user only when the
			// password holds a non-empty token, so a partial store leaves the app logged out.
			if (!TextUtils.isEmpty(aUserJson))
			{
				// A user was stored, so restore the kiwifruit token from the account password
				myKiwiFruitToken = aAccountManager.getPassword(account);
				if(isUserLoggedIn()){
					setUser(new Gson().fromJson(aUserJson, AuthenticatedUser.User.class));

				}
			}

			// Restored whether or not a user is logged in, so the GCM token survives logout.
			myGcmToken = aAccountManager.getUserData(account, USER_DATA_GCM_TOKEN);
		}
	}

	/**
	 * Returns whether the pumpkin link needs updated. If the time stamp for the provided client Id is expired or doesn't exist, an update will be needed.
	 *
	 * @param clientId The client Id to check the update for. This must be non-null.
	 * @return
	 */
	private boolean isPumpkinUpdateRequired(Integer clientId) {
		// If the last received timestamp is null OR the last time the pumpkin was refreshed is MIN_PUMPKIN_REFRESH_PERIOD ago then a refresh is required
		final long currentTime = Calendar.getInstance().getTimeInMillis();
		// A missing token and a token stamped at epoch 0 both give 0 and force a refresh.
		final long pumpkinTimestamp = myPumpkinToken.get(clientId) == null ? 0 : myPumpkinToken.get(clientId).getTimeStamp().getTimeInMillis();
		// The check is strictly greater than: a token stamped at 10:00 is still fresh at exactly
		// 10:00 the next day (difference 86400000) and needs a refresh one millisecond later.
		return pumpkinTimestamp == 0 || currentTime - pumpkinTimestamp > MIN_PUMPKIN_REFRESH_PERIOD;
	}

	/**
	 * Runs each of the token update listeners
	 *
	 * @param theTokenType
	 *            The token type that was updated
	 */
	private void notifyTokenUpdateListeners(TokenType theTokenType) {
		// Listeners are called in the order they were added, on whatever thread delivers the API
		// response.
		for (ITokenUpdateListener theTokenUpdateListener : myTokenListeners) {
			theTokenUpdateListener.onTokenUpdate(theTokenType);
		}
	}

	/**
	 * Runs each of the token update failed listeners
	 *
	 * @param theTokenType
	 *            The token type that the update failed on
	 */
	private void notifyTokenUpdateFailedListeners(TokenType theTokenType) {
		for (ITokenUpdateListener theTokenUpdateListener : myTokenListeners) {
			theTokenUpdateListener.onTokenUpdateFailed(theTokenType);
		}
	}
}
