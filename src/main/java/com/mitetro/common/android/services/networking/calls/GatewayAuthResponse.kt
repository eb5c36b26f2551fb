/*
 * Reacts to gateway auth results by logging under the GatewayAuthTracking tag.
 */
package com.mitetro.common.android.services.networking.calls

import android.util.Log
import com.mitetro.common.android.pojo.GatewayAuthTokens
import com.mitetro.common.android.services.networking.ApiResponseProcessor
import retrofit2.Response

/**
 * Defines how a returned response from a call should be handled
 */
class GatewayAuthResponse : ApiResponseProcessor<GatewayAuthCall, GatewayAuthTokens>() {

    override fun onProcessResponse(passedApiCall: GatewayAuthCall, response: Response<*>,
                                   responseModel: GatewayAuthTokens?) {

        // Base processing runs before logging, so a non-200 response still reaches it.
        super.onProcessResponse(passedApiCall, response, responseModel)

        // Any status other than exactly 200, including other 2xx codes, is logged as an error.
        if (response.code() != 200) {
            Log.e("GatewayAuthTracking", "get gateway Auth was not a 200 [${response.code()} - ${response.body()}]")
        } else {
            Log.d("GatewayAuthTracking", "auth to gateway successful")
        }
    }

    override fun onProcessFailedResponse(passedApiCall: GatewayAuthCall, t: Throwable,
                                         response: Response<*>) {

        // The failure path skips the base processor and only logs the throwable, then the response
        // status and body.
        Log.e("GatewayAuthTracking", "Failed to get gateway Auth [$t]")
        Log.e("GatewayAuthTracking", "${response.code()} - ${response.body()}")
    }
}
