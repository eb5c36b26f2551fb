/*
 * Builds signup objects directly with new: a SignupViewModel wrapping the given SignupRequestMgr,
 * and a LoginUserResponse exposed only through its ApiResponseProcessor interface.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiResponseProcessor;
import com.mitetro.consumer.android.services.networking.LoginUserResponse;
import com.mitetro.consumer.android.ui.signup.SignupRequestMgr;
import com.mitetro.consumer.android.ui.signup.SignupViewModel;

public class SignupModule {

    public SignupViewModel getSignUpViewModel(SignupRequestMgr signupRequestMgr)
    {
        return new SignupViewModel(signupRequestMgr);
    }

    public ApiResponseProcessor getApiResponseProcessor()
    {
        return new LoginUserResponse();
    }

}
