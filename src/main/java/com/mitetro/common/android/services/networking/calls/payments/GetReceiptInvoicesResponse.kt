/*
 * Logs the outcome of fetching payment receipts after the shared ApiResponseProcessor handling
 * runs. A received response is checked for status 200. A thrown failure is logged, with extra HTTP
 * detail when the failure carries it.
 */
package com.mitetro.common.android.services.networking.calls.payments

import android.util.Log

import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.services.networking.ApiResponseProcessor

import retrofit2.HttpException
import retrofit2.Response

class GetReceiptInvoicesResponse : ApiResponseProcessor<GetPaymentReceiptCall, List<PaymentReceipt>>() {

    override fun onProcessResponse(call: GetPaymentReceiptCall?, response: Response<*>, list: List<PaymentReceipt>?) {
        super.onProcessResponse(call, response, list)
        // Any status other than exactly 200, including 201 or 204, is logged as an error together
        // with the body.
        if (response.code() != 200) {
            Log.e(
                "GatewayAuthTracking",
                "get receipt was not a 200 [${response.code()} - ${response.body()}]"
            )
        } else {
            Log.d("GatewayAuthTracking", "successfully received receipts")
        }
    }

    override fun onProcessFailedResponse(
        call: GetPaymentReceiptCall,
        t: Throwable,
        response: Response<Any>
    ) {
        Log.e("GatewayAuthTracking", "Failed to get receipts [$t]")
        (t as? HttpException)?.apply {
            Log.e("GatewayAuthTracking", "Error body [${response()?.errorBody()?.string()}]")
            Log.e("GatewayAuthTracking", "response body [${response()?.body()}]")
            Log.e("GatewayAuthTracking", "response message [${response()?.message()}]")
        }
    }
}
