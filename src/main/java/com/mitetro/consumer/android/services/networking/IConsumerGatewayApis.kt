/*
 * Declares the gateway endpoints for contact verification: checking whether an email and number
 * are already verified, requesting a one-time password, and submitting one.
 */
package com.mitetro.consumer.android.services.networking

import com.mitetro.consumer.android.services.networking.phoneverification.RequestOtpParam
import com.mitetro.consumer.android.services.networking.phoneverification.RequestOtpResult
import com.mitetro.consumer.android.services.networking.phoneverification.SendOtpParam
import com.mitetro.consumer.android.services.networking.phoneverification.SendOtpResult
import com.mitetro.consumer.android.services.networking.phoneverification.VerifiedContactDetails
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * File-private prefix for every path below, so changing it moves all three endpoints together.
 */
private const val API_VERSION = "v1"

/**
 * Gateway APIs interface.
 */
interface IConsumerGatewayApis {

    /**
     * All three methods share this path and differ only by HTTP method. This one sends email and
     * number as query parameters.
     */
    @GET("$API_VERSION/users/verification")
    fun checkIfVerifiedContactDetails(
        @Query("email") email: String,
        @Query("number") contactNumber: String
    ) : Call<VerifiedContactDetails>

    @POST("$API_VERSION/users/verification")
    fun requestVerificationOtp(
        @Body param: RequestOtpParam
    ) : Call<RequestOtpResult>

    @PUT("$API_VERSION/users/verification")
    fun sendVerificationOtp(
        @Body param: SendOtpParam
    ) : Call<SendOtpResult>

}
