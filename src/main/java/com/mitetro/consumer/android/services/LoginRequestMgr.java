/*
 * Runs email/password or Facebook logins asynchronously and publishes the outcome into an
 * ApiLiveData that screens observe. Each login method writes its credentials and login type onto
 * the injected service's call. doLogin then marks the call unauthenticated and runs it on the IO
 * scheduler, delivering the result on the main thread to an observer that feeds the live data.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.services.networking.ApiLiveData;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.utils.ApiDisposableObserver;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginRequestMgr {

    private ApiLiveData<AuthenticatedUser, Void> myAuthenticatedUserApiLiveData;
    private ApiService<AuthenticateUserCall, AuthenticateUserResponse> myApiService;

    public LoginRequestMgr(ApiLiveData authenticatedUserApiLiveData,
                           ApiService<AuthenticateUserCall, AuthenticateUserResponse> apiService) {
        myAuthenticatedUserApiLiveData = authenticatedUserApiLiveData;
        myApiService = apiService;
    }

    /**
     * Callers observe this to receive the result of any login started by this manager.
     */
    public ApiLiveData<AuthenticatedUser, Void> getAuthenticatedUserApiLiveData() {
        return myAuthenticatedUserApiLiveData;
    }

    public void loginWithFacebook(String facebookToken, boolean useFbEmail) {
        myApiService.getApiCall().setFbToken(facebookToken, useFbEmail);
        myApiService.getApiCall().setLoginType(AuthenticateUserCall.LoginType.FACEBOOK);
        doLogin();
    }

    public void loginWithEmailAndPassword(String email, String password) {
        myApiService.getApiCall().setEmailPassword(email, password);
        myApiService.getApiCall().setLoginType(AuthenticateUserCall.LoginType.USERNAME_PASSWORD);
        doLogin();
    }

    /**
     * Returns immediately: subscribeOn moves the request to an IO thread, and observeOn brings the
     * result back to the main thread before the observer writes it into the live data.
     */
    private void doLogin() {
        myApiService.getApiCall().setAuthenticatedCall(false);

        myApiService.executeWithModelbaseObservable(AuthenticatedUser.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiDisposableObserver(myAuthenticatedUserApiLiveData));
    }
}
