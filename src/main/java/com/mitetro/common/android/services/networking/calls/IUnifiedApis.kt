/*
 * Retrofit interface for the unified API's actual-cost endpoint, with every header and query
 * parameter supplied by caller maps.
 */
package com.mitetro.common.android.services.networking.calls

import com.mitetro.common.android.pojo.payments.PaymentInvoice
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface IUnifiedApis {
    @GET("api/doe/tradie/actualCost")
    fun getPartnershipInvoices(
            @HeaderMap header: Map<String, Any>,
            @QueryMap params: Map<String, Any>,
    ): Call<Array<PaymentInvoice>>
}
