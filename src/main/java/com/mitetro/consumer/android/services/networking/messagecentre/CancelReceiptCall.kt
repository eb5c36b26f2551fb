/*
 * Builds the base-API request that cancels a recorded payment receipt. A caller stores the payment
 * uuid and its job assignment with setCallData. createApiCall then adds the uuid to the server
 * params under PARAM_RECORDED_PAYMENT_UUID and passes them to cancelRequestReceipt. The stored job
 * assignment is read again when CancelReceiptResponse processes the reply.
 */
package com.mitetro.consumer.android.services.networking.messagecentre

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.services.IConsumerApis
import com.mitetro.consumer.android.services.networking.ConsumerApiCall
import retrofit2.Call
import retrofit2.Retrofit

internal const val PARAM_RECORDED_PAYMENT_UUID = "payload[recorded_payment_uuid]"

class CancelReceiptCall : ConsumerApiCall() {
    var uuId: String? = null
        private set
    var jobAssignment: ConsumerJobAssignment? = null
        private set

    /**
     * Call this before the request is built, because CancelReceiptResponse dereferences
     * jobAssignment with !!.
     */
    fun setCallData(uuId: String, jobAssignment: ConsumerJobAssignment) {
        this.uuId = uuId
        this.jobAssignment = jobAssignment
    }

    // 0 is the base API type
    override fun getBaseUrl(): String = ApplicationRegistry.getApiSetter().getApi(0)

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val builder = retrofit.create(IConsumerApis::class.java)
        val call = createServerParams()
            .apply {
                put(PARAM_RECORDED_PAYMENT_UUID, uuId)
            }

        return builder.cancelRequestReceipt(call)
    }
}
