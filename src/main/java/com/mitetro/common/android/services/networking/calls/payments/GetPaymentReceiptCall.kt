/*
 * Builds the gateway request for payment receipts, either to one user or from one user, depending
 * on which id field the caller sets.
 */
package com.mitetro.common.android.services.networking.calls.payments

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis

import retrofit2.Call
import retrofit2.Retrofit

class GetPaymentReceiptCall : ApiCall() {

    var fromUserId: String? = null
    var toUserId: String? = null

    override fun getBaseUrl(): String {
        // 4 selects the gateway API
        return ApplicationRegistry.getApiSetter().getApi(4)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val creator = retrofit.create(IGatewayApis::class.java)
        // Copying to a local lets the null check smart-cast. A set toUserId wins, so fromUserId is
        // used only when toUserId is null.
        val toUserId = this.toUserId
        if (toUserId != null) {
            return creator.getPaymentsReceiptsToUser(toUserId)
        }
        return creator.getPaymentsReceiptsFromUser(fromUserId)
    }
}
