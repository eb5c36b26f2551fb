package com.mitetro.consumer.android.ui.hireflow

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.pojo.HireTradieParams
import com.mitetro.consumer.android.services.IConsumerApis
import com.mitetro.consumer.android.services.networking.ConsumerApiCall

import retrofit2.Call
import retrofit2.Retrofit

/**
 * Hire call for a job assignment, optionally notifying the other tradies.
 */
class HireTradieCall: ConsumerApiCall() {
    /**
     * Both ids must be set before the call is built, because createApiCall copies them into the
     * post params.
     */
    var assignmentId: String = ""
    var jobId: String = ""
    var isNotifyingOthers = false
    /**
     * Specify the url used for this call
     */
    override fun getBaseUrl(): String {
        return ApplicationRegistry.getApiSetter().getApi(1)
    }

    /**
     * Build the retrofit call
     */
    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val apis = retrofit.create(IConsumerApis::class.java)
        val params = this.getPostServerParams(HireTradieParams::class.java)
        params.setJobId(jobId)
            .setAssignmentId(assignmentId)
            .setNotifyOthers(if (isNotifyingOthers) "1" else "0")
        return apis.hireTradie(params)
    }

}
