/*
 * Sends sign-up requests. Each method sets its request's parameters on the service's api call,
 * then runs that service through one shared live data. Email and Facebook sign-ups both report to
 * that live data, so whoever observes it receives results from both paths.
 */
package com.mitetro.consumer.android.ui.signup;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.LoginUserResponse;
import com.mitetro.consumer.android.services.networking.SignUpApiCall;

public class SignupRequestMgr {

    ApiLiveData2<ModelBase<AuthenticatedUser>, Void> mySignupUserLiveData;
    ApiService<SignUpApiCall, LoginUserResponse> mySignupUserService;
    ApiService<AuthenticateUserCall, LoginUserResponse> myFacebookSignUpService;

    public SignupRequestMgr(ApiLiveData2 signupUserLiveData,
                            ApiService<SignUpApiCall, LoginUserResponse> signupUserService,
                            ApiService<AuthenticateUserCall, LoginUserResponse> facebookSignUpService){
        mySignupUserLiveData = signupUserLiveData;
        mySignupUserService = signupUserService;
        myFacebookSignUpService = facebookSignUpService;
    }

    /**
     * Returns the same instance that both sign-up methods execute on; observers attach here.
     */
    public ApiLiveData2<ModelBase<AuthenticatedUser>, Void> getSignupUserLiveData() {
        return mySignupUserLiveData;
    }

    public void signUpUser(String firstName, String lastName, String email, String password) {
        // The call's parameters are set before execution, in the order first name, last name,
        // email, password.
        mySignupUserService.getApiCall().setParameters(firstName, lastName, email, password);
        mySignupUserLiveData.executeApiCall(mySignupUserService);
    }

    public void signUpUserWithFacebook(String facebookToken) {
        myFacebookSignUpService.getApiCall().setAuthenticatedCall(false);
        myFacebookSignUpService.getApiCall().setFbToken(facebookToken, true);
        // The result goes to the same live data as the email path, so the existing observer
        // handles Facebook sign-ups as well.
        mySignupUserLiveData.executeApiCall(myFacebookSignUpService);
    }
}
