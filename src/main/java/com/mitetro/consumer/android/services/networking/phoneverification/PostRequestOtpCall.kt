/*
 * Builds the gateway-API request that asks for a verification OTP. The chained setEmail and
 * setNumber fill the fields, and createApiCall wraps them in a RequestOtpParam body for
 * requestVerificationOtp. Any field left unset is sent as an empty string.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.services.networking.ConsumerApiCall
import com.mitetro.consumer.android.services.networking.IConsumerGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class PostRequestOtpCall : ConsumerApiCall() {
    private var myEmail = ""
    private var myNumber = ""

    fun setEmail(email: String) = apply { myEmail = email }

    fun setNumber(number: String) = apply { myNumber = number }

    // 4 is the gateway API type
    override fun getBaseUrl(): String = ApplicationRegistry.getApiSetter().getApi(4)

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val params = RequestOtpParam(myEmail, myNumber)
        return retrofit.create(IConsumerGatewayApis::class.java)
            .requestVerificationOtp(params)
    }
}
