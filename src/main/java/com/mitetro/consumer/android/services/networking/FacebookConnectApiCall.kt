/*
 * Builds the Facebook connect call. createApiCall takes the server parameters from
 * ConsumerApiCall, adds the stored access token, and passes the map to IConsumerApis.
 */
package com.mitetro.consumer.android.services.networking

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.services.IConsumerApis
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Communicates with the IConsumerApis to connect with Facebook.
 */
class FacebookConnectApiCall : ConsumerApiCall() {

    var myFacebookAccessToken: String? = null

    override fun getBaseUrl(): String {
        // Base API
        return ApplicationRegistry.getApiSetter().getApi(0)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {

        val apiAuth = retrofit.create(IConsumerApis::class.java)
        val params = createServerParams()

        // Set after the server parameters, so this key replaces any entry with the same name.
        params["payload[fb_access_token]"] = this.myFacebookAccessToken
        return apiAuth.facebookConnectWithAccount(params)

    }

}
