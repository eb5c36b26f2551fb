/*
 * Asks the gateway API to ensure a message-centre channel. The name given to setChannel is kept
 * until createApiCall passes it to ensureChannel.
 */
package com.mitetro.common.android.services.networking.messagecentre

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis

import retrofit2.Call
import retrofit2.Retrofit

class EnsureChannelCall : ApiCall() {
    private var myChannel: String = ""

    override fun getBaseUrl(): String {
        // 4 selects the gateway API
        return ApplicationRegistry.getApiSetter().getApi(4)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val creator = retrofit.create(IGatewayApis::class.java)
        return creator.ensureChannel(myChannel)
    }

    /**
     * Returns this so the channel can be set in a chain after construction.
     */
    fun setChannel(channel: String): EnsureChannelCall {
        myChannel = channel
        return this
    }
}
