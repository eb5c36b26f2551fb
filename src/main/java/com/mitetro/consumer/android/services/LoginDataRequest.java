/*
 * Builds and runs a blocking login request from a job triplet. It marks the injected service's
 * call as unauthenticated, stores the triplet, selects the BJ login type and executes. It returns
 * the server's model, or throws on a network or HTTP failure.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;

import java.io.IOException;

import retrofit2.HttpException;

public class LoginDataRequest {
    private final ApiService<AuthenticateUserCall, AuthenticateUserResponse> myApiService;

    public LoginDataRequest(ApiService<AuthenticateUserCall, AuthenticateUserResponse> apiService) {
        myApiService = apiService;
    }

    public ModelBase<AuthenticatedUser> getAuthenticatedUser(BananaUserIdJobIdTriplet bananaUserIdJobIdTriplet) throws
            IOException, HttpException {
        // These three settings change the injected service's call object, so they remain on it for
        // any later use of the same service.
        myApiService.getApiCall().setAuthenticatedCall(false);
        myApiService.getApiCall().setBananaUserIdJobIdTriplet(bananaUserIdJobIdTriplet);
        myApiService.getApiCall().setLoginType(AuthenticateUserCall.LoginType.BJ);

        return (ModelBase) myApiService.execute();
    }
}
