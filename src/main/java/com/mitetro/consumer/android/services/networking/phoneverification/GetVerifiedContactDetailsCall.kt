/*
 * Builds a gateway-API request that checks whether an email and a mobile number are verified
 * contact details. The setters return the call itself, so they can be chained. Both values default
 * to empty strings, and whatever they hold when createApiCall runs goes to
 * checkIfVerifiedContactDetails.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.services.networking.ConsumerApiCall
import com.mitetro.consumer.android.services.networking.IConsumerGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class GetVerifiedContactDetailsCall : ConsumerApiCall() {
    private var myEmail = ""
    private var myNumber = ""

    fun setEmail(email: String) = apply { myEmail = email }

    fun setNumber(number: String) = apply { myNumber = number }

    // 4 is the gateway API type
    override fun getBaseUrl(): String = ApplicationRegistry.getApiSetter().getApi(4)

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        return retrofit.create(IConsumerGatewayApis::class.java)
            .checkIfVerifiedContactDetails(myEmail, myNumber)
    }
}
