/*
 * Builds the unauthenticated request that sends an email verification. setEmail stores the
 * address, and createApiCall merges it with the server parameters into the map passed to
 * IApiInterface.
 */
package com.mitetro.consumer.android.services.networking

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.IApiInterface
import com.mitetro.common.android.services.networking.ApiCall
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Sends email verification request.
 *
 */
class EmailVerificationAPICall : ApiCall() {

    var myEmail: String? = null

    override fun getAppId() : String {
        return APP_ID_CONSUMER
    }

    /**
     * Tells the ApiCall base class that this request is not an authenticated call.
     */
    override fun isAuthenticatedCall(): Boolean {
        return false
    }

    override fun getBaseUrl(): String {
        // Base API
        return ApplicationRegistry.getApiSetter().getApi(0)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {

        val params = params
        val apiCall = retrofit.create(IApiInterface::class.java)
                .sendVerifyEmailRequest(params)

        return apiCall

    }

    fun setEmail(email: String) {
        myEmail = email
    }

    private val params: Map<String, Any>
        get() {
            val params: MutableMap<String, Any> = LinkedHashMap()
            val serverParams = createServerParams()
            params.putAll(serverParams)

            // Added after the server parameters, so it replaces any entry with the same key. It
            // throws NullPointerException if setEmail was not called first.
            params[PAYLOAD_EMAIL] = myEmail!!

            return params
        }

    companion object {

        private const val PAYLOAD_EMAIL = "payload[email]"

    }
}
