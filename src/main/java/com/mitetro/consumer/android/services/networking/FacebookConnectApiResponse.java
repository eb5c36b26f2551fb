/*
 * Pairs the Facebook connect call with its AuthenticatedUser response model; onProcessResponse
 * leaves the result untouched.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;

import retrofit2.Response;

public class FacebookConnectApiResponse extends ApiResponseProcessor<FacebookConnectApiCall, ModelBase<AuthenticatedUser>> {
    @Override
    public void onProcessResponse(FacebookConnectApiCall call, Response response, ModelBase<AuthenticatedUser> modelBase) {
    }
}
