/*
 * Declares what the message centre needs from the host app: the current user id, company details
 * and jobs as LiveData, the latest job, and Rx Singles that load payment invoices and receipts.
 */
package com.mitetro.common.android.ui.messagecentrebird

import androidx.lifecycle.LiveData

import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.pojo.TradieCompanyDetails
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt

import io.reactivex.Single

interface AppMessageDataProvider {

    fun getCurrentUserId(): Int

    val tradieCompanyDetailsLiveData: LiveData<TradieCompanyDetails>

    /**
     * The default getter reads the LiveData's current value, so it is null until that LiveData has
     * been given a value.
     */
    val tradieCompanyDetails: TradieCompanyDetails?
        get() = tradieCompanyDetailsLiveData.value

    val latestJob: JobAssignment?

    fun getJobsLiveData(): LiveData<Array<JobAssignment>>

    fun getPaymentInvoicesObserver(jobId: String?): Single<List<PaymentInvoice>>
    fun getSinglePaymentInvoiceObserver(invoiceId: String): Single<PaymentInvoice>

    fun getPaymentReceiptsObserver(jobId: String?): Single<List<PaymentReceipt>>
    fun getSinglePaymentReceiptObserver(receiptId: String): Single<PaymentReceipt>
}
