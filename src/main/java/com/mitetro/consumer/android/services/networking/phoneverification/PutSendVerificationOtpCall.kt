/*
 * Builds the gateway-API request that submits a verification code. The id and the code are set
 * through chaining setters, and createApiCall packs them into a SendOtpParam for
 * sendVerificationOtp. The Int id has the same type as RequestOtpResult.verificationId. If the
 * setters are never called, the id is 0 and the code is empty.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.services.networking.ConsumerApiCall
import com.mitetro.consumer.android.services.networking.IConsumerGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class PutSendVerificationOtpCall : ConsumerApiCall() {
    private var myVerificationId = 0
    private var myVerificationCode = ""

    fun setVerificationId(myVerificationId: Int) = apply { this.myVerificationId = myVerificationId }

    fun setVerificationCode(code: String) = apply { myVerificationCode = code }

    // 4 is the gateway API type
    override fun getBaseUrl(): String = ApplicationRegistry.getApiSetter().getApi(4)

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        return retrofit.create(IConsumerGatewayApis::class.java)
            .sendVerificationOtp(SendOtpParam(myVerificationId, myVerificationCode))
    }
}
