/*
 * Builds a payment-schema tracking context from an invoice, a receipt or a bare transaction id,
 * with each constructor passing the schema name to the EventContext base and then adding
 * properties through putProperty. Invoices record the requested amount and the invoice platform
 * key. Receipts record the paid amount, a method key mapped from PaymentMethodType, and the
 * offline platform key. The two private enums hold the string values written under the platform
 * and method keys.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentMethodType
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.utils.DateUtils

class PaymentContext : EventContext {

    constructor(invoice: PaymentInvoice) : super(SCHEMA_NAME) {
        putProperty(KEY_TRANSACTION_ID, invoice.id)
        // The pattern ends in Z, so the date carries a numeric zone offset such as +1000 rather
        // than a zone name.
        putProperty(
            KEY_ISSUE_DATE,
            DateUtils.formatDate(invoice.createdAt, "yyyy-MM-dd'T'HH:mm:ssZ")
        )
        putProperty(KEY_AMOUNT_REQUESTED, invoice.total)
        putProperty(KEY_PAYMENT_PLATFORM, PaymentPlatform.HIPAGES.key)
        putProperty(KEY_STATUS, invoice.status)
    }

    constructor(receipt: PaymentReceipt) : super(SCHEMA_NAME) {
        putProperty(KEY_TRANSACTION_ID, receipt.id)
        putProperty(
            KEY_ISSUE_DATE,
            DateUtils.formatDate(receipt.createdAt, "yyyy-MM-dd'T'HH:mm:ssZ")
        )
        putProperty(KEY_AMOUNT_PAID, receipt.amount)
        putProperty(
            KEY_PAYMENT_METHOD,
            when (receipt.methodType) {
                PaymentMethodType.CASH -> PaymentMethod.CASH.key
                PaymentMethodType.CREDIT_CARD -> PaymentMethod.CREDIT_CARD.key
                PaymentMethodType.CHEQUE -> PaymentMethod.CHEQUE.key
                PaymentMethodType.BANK_TRANSFER -> PaymentMethod.BANK_TRANSFER.key
                PaymentMethodType.UNDEFINED -> PaymentMethod.NOT_SET.key
            }
        )
        putProperty(KEY_PAYMENT_PLATFORM, PaymentPlatform.OFFLINE.key)
        putProperty(KEY_STATUS, receipt.status)
    }

    /**
     * Only the transaction id is set here, with no date, amount, platform or status properties.
     */
    constructor(transactionId: String) : super(SCHEMA_NAME) {
        putProperty(KEY_TRANSACTION_ID, transactionId)
    }

    companion object {
        private const val SCHEMA_NAME =
            "iglu:au.com.hipagesgroup.hip/payment/jsonschema/1-0-0"
        private const val KEY_TRANSACTION_ID = "transaction_id"
        private const val KEY_ISSUE_DATE = "issued_date"
        private const val KEY_AMOUNT_REQUESTED = "amount_requested"
        private const val KEY_AMOUNT_PAID = "amount_paid"
        private const val KEY_PAYMENT_METHOD = "payment_method"
        private const val KEY_PAYMENT_PLATFORM = "payment_platform"
        private const val KEY_STATUS = "status"
    }

    /**
     * Supplies the string written under payment_platform.
     */
    private enum class PaymentPlatform(val key: String) {
        HIPAGES("hipages payment"),
        OFFLINE("offline payment"),
        UNKNOWN("")
    }

    private enum class PaymentMethod(val key: String) {
        CASH("cash"),
        CREDIT_CARD("credit card"),
        BANK_TRANSFER("bank transfer"),
        CHEQUE("cheque"),
        NOT_SET("")
    }
}
