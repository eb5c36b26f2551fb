/*
 * Runs the pending-payment check: each request takes an ApiService from the provider, configures
 * its call, and executes it through one shared live data that reports state with the request's
 * payload.
 */
package com.mitetro.common.android.services.networking.calls.payments

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import javax.inject.Provider

class CheckPendingPaymentDataProvider(
        private val checkPendingPaymentApiProvider: Provider<ApiService<CheckPendingPaymentCall, VoidResponse>>
) {
    /**
     * Shared by every request from this provider, so observers receive all their results.
     */
    val checkPendingPaymentTransactionLiveData: ApiLiveData2<ModelBase<PendingPaymentMessage>, CheckPendingPaymentPayload> = ApiLiveData2()

    fun checkPendingPaymentTransaction(assignmentId: String, action: CheckPendingPaymentAction) {
        val apiService = checkPendingPaymentApiProvider.get()
        apiService.getApiCall().setJobAssignmentId(assignmentId).setAction(action)
        // The payload lets observers match a result to its assignment and action.
        val payload = CheckPendingPaymentPayload(assignmentId, action)

        checkPendingPaymentTransactionLiveData.executeApiCall(apiService, payload)
    }
}
