/*
 * Passes login requests from the UI to a LoginRequestMgr given at construction and gets no result
 * back from them. The outcome is exposed only through the manager's ApiLiveData.
 */
package com.mitetro.consumer.android.ui;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.services.networking.ApiLiveData;
import com.mitetro.common.android.ui.viewmodels.HipViewModel;
import com.mitetro.consumer.android.services.LoginRequestMgr;

public class LoginViewModel extends HipViewModel {
	private LoginRequestMgr myLoginRequestMgr;

	public LoginViewModel(LoginRequestMgr loginRequestMgr){
		myLoginRequestMgr = loginRequestMgr;
	}

	/**
	 * Returns the manager's live data without wrapping it; neither login method returns a value,
	 * so this is this class's only path to results.
	 */
	public ApiLiveData<AuthenticatedUser, Void> getAuthenticatedUserLiveData(){
		return myLoginRequestMgr.getAuthenticatedUserApiLiveData();
	}

	/**
	 * rememberUser is passed through unchanged; the email login below takes no such flag.
	 */
	public void loginWithFacebook(String fbAccessToken, boolean rememberUser){
		myLoginRequestMgr.loginWithFacebook(fbAccessToken, rememberUser);
	}

	public void loginWithEmailAndPassword(String email, String password){
		myLoginRequestMgr.loginWithEmailAndPassword(email, password);
	}
}
