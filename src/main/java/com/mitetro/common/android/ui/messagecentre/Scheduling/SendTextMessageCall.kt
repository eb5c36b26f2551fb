/*
 * Base class for Retrofit calls that send a text message to the API at index 1. createApiCall
 * takes the POST parameters, lets the subclass add its own through addParams, adds the message
 * body as "message_body", and then passes the map to the subclass's getApi to build the Call.
 */
package com.mitetro.common.android.ui.messagecentre.Scheduling

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.pojo.Message
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.SendingMessage
import com.mitetro.common.android.services.networking.ApiCall

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Retrofit

abstract class SendTextMessageCall: ApiCall() {
    /**
     * Set this before createApiCall runs, because its body is read there.
     */
    var message: Message? = null
    // 1 is the on-demand API type
    override fun getBaseUrl(): String =
        ApplicationRegistry.getApiSetter().getApi(1)

    override fun createApiCall(retrofit: Retrofit): Call<*>? {
        val serverParams = postServerParams

        // Subclass parameters go in first, and message_body is added after them.
        addParams(serverParams)

        addToMap(serverParams, "message_body", message?.body)

        val createMessageType = RequestBody.create("text/plain".toMediaTypeOrNull(), "4")
        return getApi(serverParams, retrofit)
    }

    abstract fun getApi(
        serverParams: Map<String, RequestBody>,
        retrofit: Retrofit
    ): Call<ModelBase<SendingMessage>>

    abstract fun addParams(serverParams: Map<String, RequestBody>)
}
