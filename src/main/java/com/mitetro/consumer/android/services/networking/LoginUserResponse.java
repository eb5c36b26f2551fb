/*
 * Processes an API reply that wraps an AuthenticatedUser in a ModelBase. On success the user is
 * stored in the process-wide UserAccountMgr and flagged as a new sign-up; on failure nothing is
 * changed.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;

import retrofit2.Response;

public class LoginUserResponse extends ApiResponseProcessor<ConsumerApiCall, ModelBase<AuthenticatedUser>> {
    @Override
    public void onProcessResponse(ConsumerApiCall call, Response response, ModelBase<AuthenticatedUser> modelBase) {
        // modelBase is dereferenced here with no null check, so a null body throws instead of
        // being skipped.
        if (modelBase.wasSuccessful()) {
            UserAccountMgr accountMgr = UserAccountMgr.getInstance();

            accountMgr.setAuthenticatedUser(modelBase.getData());

            // The flag is set to true on every successful reply handled here, whatever the
            // account's history.
            accountMgr.setIsNewSignUp(true);
        }
    }
}
