/*
 * Requests partnership invoices from the unified API for one invoice UUID, sending device-info
 * server params as a JSON header and the UUID as a query parameter.
 */
package com.mitetro.common.android.services.networking.calls.payments

import com.google.gson.Gson
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IUnifiedApis
import retrofit2.Call
import retrofit2.Retrofit

private const val PARAM_INVOICE_UUID = "payload[invoice_uuid]"

class CreateInvoicesCall : ApiCall() {

    var uuid: String? = null

    override fun getBaseUrl(): String {
        // 0 is the base API type
        return ApplicationRegistry.getApiSetter().getApi(0)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*>? {
        val params = linkedMapOf<String, Any>()
        // The params are serialised to a JSON string so they can travel as one header value.
        val jsonObject = Gson().toJson(postServerParamsWithDeviceInfoInset)
        params[PAYLOAD_KEY] = jsonObject

        val api = retrofit.create(IUnifiedApis::class.java)
        val query = hashMapOf<String, Any>()
        // uuid must be set beforehand; a null value throws here.
        query[PARAM_INVOICE_UUID] = this.uuid!!

        return api.getPartnershipInvoices(params, query)
    }

}
