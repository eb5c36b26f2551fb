package com.mitetro.consumer.android.services.networking

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.consumer.android.services.IConsumerHipNewApis
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Represent a call to HIP server to get job connection data.
 */
public class GetJobConnectionDataCall : ConsumerApiCall() {

    /**
     * Empty until setAssignmentId is called, which must happen before createApiCall.
     */
    private var myAssignmentId: String = ""

    /**
     * Returns this as GetJobConnectionDataCall, so chained calls keep the concrete type.
     */
    public fun setAssignmentId(assignmentId: String) : GetJobConnectionDataCall {
        myAssignmentId = assignmentId
        return this
    }


    override fun getBaseUrl(): String {
        // Combined HIP new API
        return ApplicationRegistry.getApiSetter().getApi(2);
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        return retrofit.create(IConsumerHipNewApis::class.java)
                .getJobConnectionData(myAssignmentId, getParams())
    }

    private fun getParams() : Map<String, Any> {

        // mutableMapOf keeps insertion order, so server params precede the device tokens.
        val params = mutableMapOf<String, Any>()
        val serverParams = createServerParams()
        params.putAll(serverParams)

        // Send the current GCM token as both the new and the old device token
        val newGcmToken = UserAccountMgr.getInstance().gcmToken
        params["payload[device_token_new]"] = newGcmToken

        // The token is read a second time, so both keys hold the same value unless it changes
        // between the reads.
        val oldGcmToken = UserAccountMgr.getInstance().gcmToken
        params["payload[device_token_old]"] = oldGcmToken

        return params
    }
}
