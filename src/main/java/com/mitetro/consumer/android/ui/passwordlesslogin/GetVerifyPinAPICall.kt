/*
 * Builds the request that asks the consumer API to send an SMS login code, as an unauthenticated
 * call. The chained setters must be called before createApiCall, because getParams reads the email
 * and device token only when the Retrofit call is created. The form parameters are whatever
 * createServerParams returns plus these two optional fields.
 */
package com.mitetro.consumer.android.ui.passwordlesslogin

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.consumer.android.services.IConsumerApis
import retrofit2.Call
import retrofit2.Retrofit

class GetVerifyPinAPICall : ApiCall() {
    companion object {
        /**
         * Bracketed keys nest the values under a payload object in the form body.
         */
        const val PARAM_EMAIL = "payload[email]"
        const val PARAM_DEVICE_TOKEN = "payload[device_token]"
    }

    private var myEmail : String? = null
    private var myDeviceToken : String? = null

    fun setEmail(email: String): GetVerifyPinAPICall {
        myEmail = email
        return this
    }

    fun setDeviceToken(deviceToken: String): GetVerifyPinAPICall {
        myDeviceToken =  deviceToken
        return this
    }

    override fun getBaseUrl(): String {
        return ApplicationRegistry.getApiSetter().getApi(0)
    }

    override fun getAppId(): String {
        return APP_ID_CONSUMER
    }

    override fun isAuthenticatedCall(): Boolean {
        return false
    }

    /**
     * A new parameter map is built on each call, so any setter changes made before this point are
     * included.
     */
    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val params = getParams()
        val myApi = retrofit.create(IConsumerApis::class.java)
        return myApi.sendSMSLoginCode(params)
    }

    private fun getParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()

        // Server parameters go in first, so an email or token set here overwrites any entry with
        // the same key.
        params.putAll(createServerParams())

        // An unset field adds no key at all rather than a null value.
        myEmail?.let {
            params[PARAM_EMAIL] = it
        }

        myDeviceToken?.let {
            params[PARAM_DEVICE_TOKEN] = it
        }

        return params
    }
}
