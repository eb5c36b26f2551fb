/*
 * Requests one payment invoice from the gateway API by its UUID. setUuid stores the id, and
 * createApiCall later reads it to build the getPaymentInvoice request.
 */
package com.mitetro.common.android.services.networking.calls.payments

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis

import retrofit2.Call
import retrofit2.Retrofit

class GetSinglePaymentInvoiceCall : ApiCall() {
    private var myUuid: String = ""

    override fun getBaseUrl(): String {
        // 4 selects the gateway API
        return ApplicationRegistry.getApiSetter().getApi(4)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        val creator = retrofit.create(IGatewayApis::class.java)
        return creator.getPaymentInvoice(myUuid)
    }

    /**
     * Returns this so the id can be set in a chain right after construction.
     */
    fun setUuid(uuid: String): GetSinglePaymentInvoiceCall {
        myUuid = uuid
        return this
    }

}
