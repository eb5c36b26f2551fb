/*
 * Builds the consumer app's request for sending a text message, filling in the app id, base URL,
 * Retrofit call and form fields that the SendTextMessageCall base class asks for. addParams
 * chooses the type field from the message. With a contact id, it sends that id and the tradie
 * type. Otherwise it sends the support type. The job id and banana fields are added only when
 * banana has text.
 */
package com.mitetro.consumer.android.services.networking.scheduling

import android.text.TextUtils
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.SendingMessage
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.ui.messagecentre.Scheduling.SendTextMessageCall
import com.mitetro.consumer.android.services.IConsumerApis
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit

class ConsumerSendTextMessageCall(private val jobId: String?, private val banana: String?) : SendTextMessageCall() {

    companion object {
        val PARAM_SITE_ID = "site_id"
        val PARAM_CONTACT_ID = "contact_id"
        val PARAM_TYPE = "type"
        val PARAM_SENDING_TO_SUPPORT = "1"
        val PARAM_SENDING_TO_TRADIE = "3"
        val PARAM_POST_JOB_ID = ""
        val PARAM_POST_BANANA = ""
    }

    override fun getAppId(): String {
        return ApiCall.APP_ID_CONSUMER
    }

    override fun getBaseUrl(): String {
        // on-demand API
        return ApplicationRegistry.getApiSetter().getApi(1)
    }

    /**
     * Creates the IConsumerApis service from the given Retrofit instance and returns the
     * postMessage call for the multipart payload without running it.
     */
    override fun getApi(payload: Map<String, RequestBody>, retrofit: Retrofit): Call<ModelBase<SendingMessage>> {
        return retrofit.create(IConsumerApis::class.java).postMessage(payload)
    }

    override fun addParams(payload: Map<String, RequestBody>) {
        // When message is null, the safe call yields null and toString turns it into the text
        // "null".
        ApiCall.addToMap(payload, PARAM_SITE_ID, message?.siteId.toString())
        message?.contactId?.let {
            ApiCall.addToMap(payload, PARAM_CONTACT_ID, message?.contactId.toString())
            ApiCall.addToMap(payload, PARAM_TYPE, PARAM_SENDING_TO_TRADIE)
        } ?: run {
            ApiCall.addToMap(payload, PARAM_TYPE, PARAM_SENDING_TO_SUPPORT)
        }
        // TextUtils.isEmpty is true for both null and "", so a missing banana sends neither field;
        // jobId itself is never checked and may be sent as null.
        if (!TextUtils.isEmpty(banana)) {
            ApiCall.addToMap(payload, PARAM_POST_JOB_ID, jobId)
            ApiCall.addToMap(payload, PARAM_POST_BANANA, banana)
        }
    }
}
