/*
 * Builds the pending-payment check request: callers chain the setters to fill a private parameter
 * map, and createApiCall merges it over the base server params before calling IApiInterface.
 */
package com.mitetro.common.android.services.networking.calls.payments

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.IApiInterface
import com.mitetro.common.android.services.networking.ApiCall
import retrofit2.Call
import retrofit2.Retrofit

// Payload keys
private const val JOB_ASSIGNMENT_ID_PAYLOAD = "payload[jaid][]"
private const val ACTION_PAYLOAD = "payload[action]"

class CheckPendingPaymentCall: ApiCall() {
    private var myParams = mutableMapOf<String, Any>()

    /**
     * Calling again replaces the earlier ID, since the key stays the same.
     */
    fun setJobAssignmentId(id: String): CheckPendingPaymentCall = apply { myParams[JOB_ASSIGNMENT_ID_PAYLOAD] = id }

    fun setAction(action: CheckPendingPaymentAction) = apply { myParams[ACTION_PAYLOAD] = action.value }

    override fun getBaseUrl(): String {
        // 0 is the base API type
        return ApplicationRegistry.getApiSetter().getApi(0)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val params = createServerParams()

        val api = retrofit.create(IApiInterface::class.java)

        // Added after the base params so these entries win on any shared key.
        params.putAll(myParams)

        return api.checkPendingPayment(params)
    }
}
