/*
 * Lists the invoice statuses. Each one pairs the status string found in invoice data with an
 * integer id and two style resources, styleMy and styleOther. Lookup by string or by id scans all
 * values in order and throws ItemNotFoundException when nothing matches, so callers that pass
 * unchecked data need to handle that exception.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import com.mitetro.common.android.R
import com.mitetro.common.android.exceptions.ItemNotFoundException

enum class PaymentInvoiceStatus(
    override val statusString: String,
    override val statusInteger: Int,
    override val styleMy: Int,
    override val styleOther: Int
) : PaymentUiMapping {

    OPEN("Open", 1, R.style.payment_invoice_open_my, R.style.payment_invoice_open_other),
    CLOSED("Closed", 2, R.style.payment_invoice_closed_my, R.style.payment_invoice_closed_other),
    PAID("Paid", 3, R.style.payment_invoice_paid_my, R.style.payment_invoice_paid_other),
    CANCELLED("Cancelled", 4, R.style.payment_invoice_cancelled_my, R.style.payment_invoice_cancelled_other),
    DIRECTPAY("DirectPay", 5, R.style.payment_invoice_direct_pay_my, R.style.payment_invoice_direct_pay_other),
    IN_REVIEW("InReview", 6, R.style.payment_invoice_in_review_my, R.style.payment_invoice_in_review_other),
    /**
     * The ids run 1 to 10 with no duplicates, so getById resolves each one to exactly one
     * constant.
     */
    DIRECT_TRANSFER(
        "DirectTransfer",
        7,
        R.style.payment_invoice_direct_transfer_my,
        R.style.payment_invoice_direct_transfer_other
    ),
    REFUNDED("Refunded", 8, R.style.payment_invoice_refunded_my, R.style.payment_invoice_refunded_other),
    REJECTED("Rejected", 9, R.style.payment_invoice_rejected_my, R.style.payment_invoice_rejected_other),
    FAILED("Failed", 10, R.style.payment_invoice_failed_my, R.style.payment_invoice_failed_other);


    companion object {
        /**
         * The match is exact and case-sensitive: "InReview" gives IN_REVIEW, but "inreview" or "In
         * Review" throws.
         */
        operator fun get(status: String) = values()
            .find { it.statusString == status }
            ?: throw ItemNotFoundException("The payment invoice status '$status' is not a known type.")

        /**
         * Matches statusInteger, not ordinal: getById(6) returns IN_REVIEW, and getById(0) throws.
         */
        fun getById(id: Int) = values()
            .find { it.statusInteger == id }
            ?: throw ItemNotFoundException("The payment invoice status '$id' is not a known type.")
    }
}
