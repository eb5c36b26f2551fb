/*
 * Wraps six injected API services for the consumer message centre: job connection data, receipt
 * cancellation, and lists or single items of payment invoices and receipts. Each method gets a
 * service from its Provider, sets the request parameters on its apiCall, and only then executes
 * it. Job connection and cancellation requests run through the two ApiLiveData2 fields and return
 * an Observable. The payment methods return an Rx Single from executeWithObservable.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.mitetro.common.android.pojo.Messages
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesCall
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesResponse
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentReceiptCall
import com.mitetro.common.android.services.networking.calls.payments.GetReceiptInvoicesResponse
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentInvoiceCall
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentReceiptCall
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.JobConnectionData
import com.mitetro.consumer.android.services.networking.GetJobConnectionDataCall
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptCall
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

/**
 * Every dependency is a Provider, so each method obtains its service through get() when it is
 * called rather than holding one.
 */
class ConsumerMessagesDataProvider @Inject constructor(
    val paymentInvoiceApiProvider: Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>>,
    val paymentReceiptApiProvider: Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>>,
    val singleInvoiceApiProvider: Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>>,
    val singleReceiptApiProvider: Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>>,
    private val getSiteApiServiceProvider: Provider<ApiService<GetJobConnectionDataCall, VoidResponse>>,
    val cancelReceiptApiProvider: Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>>
) {

    /**
     * The second type argument is Void because fetchJobConnectionData passes no extra value to
     * executeApiCall.
     */
    val jobConnectionDataLiveData = ApiLiveData2<ModelBase<JobConnectionData>, Void>()
    /**
     * The String type argument matches the receipt uuid that cancelReceipt passes to
     * executeApiCall along with the call.
     */
    val cancelReceiptLiveData = ApiLiveData2<ModelBase<Messages>, String>()

    /**
     * Sets the assignment id on the call, then runs the call through jobConnectionDataLiveData and
     * returns the Observable it gives back.
     */
    fun fetchJobConnectionData(assignmentId: String): io.reactivex.Observable<ModelBase<JobConnectionData>> {
        return getSiteApiServiceProvider.get().let {
            it.apiCall.setAssignmentId(assignmentId)
            jobConnectionDataLiveData.executeApiCall(it)
        }
    }

    fun cancelReceipt(
        uuid: String,
        jobAssignment: ConsumerJobAssignment
    ): io.reactivex.Observable<ModelBase<Messages>> {
        // The uuid goes into the call data together with the job assignment, and it is passed
        // again to cancelReceiptLiveData with the call.
        return cancelReceiptApiProvider.get().let {
            it.apiCall.setCallData(
                uuid, jobAssignment
            )
            cancelReceiptLiveData.executeApiCall(
                it,
                uuid
            )
        }
    }

    fun getPaymentInvoicesObserver(sellerUserId: String?): Single<List<PaymentInvoice>> {
        return paymentInvoiceApiProvider.get().let {
            // A null sellerUserId is set on the call as is.
            it.apiCall.sellerUserId = sellerUserId
            Log.d("GatewayAuthTracking", "getPaymentInvoicesObserver")
            // Gson's rawType drops the type arguments, so listType is the plain List class; the
            // element type never reaches the call, and the result is cast to
            // Single<List<PaymentInvoice>>.
            val listType: Type = object : TypeToken<List<PaymentInvoice?>?>() {}.rawType
            it.executeWithObservable(
                listType as Class<*>
            ) as Single<List<PaymentInvoice>>
        }
    }

    /**
     * A null toUserId is handed to the call's toUserId as is.
     */
    fun getPaymentReceiptsObserver(toUserId: String?): Single<List<PaymentReceipt>> {
        return paymentReceiptApiProvider.get().let {
            it.apiCall.toUserId = toUserId
            // As with invoices, rawType yields only the List class, which is cast to Class<*> for
            // executeWithObservable.
            val listType: Type = object : TypeToken<List<PaymentReceipt?>?>() {}.rawType
            it.executeWithObservable(
                listType as Class<*>
            ) as Single<List<PaymentReceipt>>
        }


    }

    /**
     * The call is given PaymentInvoice's class, so its result is already a Single<PaymentInvoice>.
     */
    fun getSinglePaymentInvoiceObserver(uuid: String): Single<PaymentInvoice> {
        return singleInvoiceApiProvider.get().let {
            it.apiCall.setUuid(uuid)
            it.executeWithObservable(
                PaymentInvoice::class.java
            )

        }
    }

    /**
     * Works like the single invoice lookup, but the uuid selects a receipt and PaymentReceipt's
     * class sets the result type.
     */
    fun getSinglePaymentReceiptObserver(uuid: String): Single<PaymentReceipt> {
        return singleReceiptApiProvider.get().let {
            it.apiCall.setUuid(uuid)
            it.executeWithObservable(
                PaymentReceipt::class.java
            )
        }

    }
}
