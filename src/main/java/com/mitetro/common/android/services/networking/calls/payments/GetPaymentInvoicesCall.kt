package com.mitetro.common.android.services.networking.calls.payments

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class GetPaymentInvoicesCall : ApiCall() {

    var sellerUserId: String? = null
    var buyerUserId: String? = null

    /**
     * Related data to include, sent as the "include" query parameter
     */
    var includeData: String? = ""

    /**
     * The url of the api to use
     */
    override fun getBaseUrl(): String {
        // 4 is the gateway API type
        return ApplicationRegistry.getApiSetter().getApi(4)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*>? {

        val api = retrofit.create(IGatewayApis::class.java)

        // A seller id takes precedence, so buyerUserId and includeData are used only when
        // sellerUserId is null.
        return this.sellerUserId?.let {
            api.getPaymentsInvoicesFromSeller(it)
        } ?: api.getPaymentsInvoicesWithBuyer(getInvoiceWithBuyerParams())
    }

    private fun getInvoiceWithBuyerParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>(
                "filter[buyerUserId]" to this.buyerUserId,
        )

        // include related data if set
        if (this.includeData != null) {
            params["include"] = this.includeData
        }

        return params
    }
}
