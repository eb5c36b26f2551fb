/*
 * A thin layer over SignupRequestMgr. The sign-up calls are forwarded to the manager, and
 * getSignupLiveData returns the manager's own live data. The presenter therefore observes the same
 * object the manager runs requests through.
 */
package com.mitetro.consumer.android.ui.signup;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.ui.viewmodels.HipViewModel;

public class SignupViewModel extends HipViewModel {

    SignupRequestMgr mySignupRequestMgr;

    public SignupViewModel(SignupRequestMgr signupRequestMgr) {
        mySignupRequestMgr = signupRequestMgr;
    }

    public void signUpWithEmail(String email, String firstName, String lastName, String password){
        // The manager takes first name first, so the arguments are reordered from this method's
        // email-first order.
        mySignupRequestMgr.signUpUser(firstName, lastName, email, password);
    }

    public ApiLiveData2<ModelBase<AuthenticatedUser>, Void> getSignupLiveData(){
        return mySignupRequestMgr.getSignupUserLiveData();
    }

    public void signUpWithFacebook(String fbToken) {
        mySignupRequestMgr.signUpUserWithFacebook(fbToken);
    }
}
