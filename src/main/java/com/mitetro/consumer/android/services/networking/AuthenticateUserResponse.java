/*
 * Pairs the authenticate call with its AuthenticatedUser response model; onProcessResponse takes
 * no action on the result, and CODE_NO_ACCOUNT_FOUND is exposed as the constant 400.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;

import retrofit2.Response;

public class AuthenticateUserResponse extends ApiResponseProcessor<AuthenticateUserCall, ModelBase<AuthenticatedUser>>{
    public final static int CODE_NO_ACCOUNT_FOUND = 400;

    @Override
    public void onProcessResponse(AuthenticateUserCall call, Response response, ModelBase<AuthenticatedUser> modelBase) {

    }
}
