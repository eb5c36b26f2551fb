/*
 * Supplies the metadata key under which a message stores its payment uuid, with separate keys for
 * invoices and for receipts.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

private const val METADATA_RECEIPT_UUID = "uuid"
private const val METADATA_INVOICE_UUID = "invoice_uuid"

interface PaymentDataRetriever {

    val uuidMetadataKey: String

}

class PaymentInvoiceDataRetriever : PaymentDataRetriever {
    override val uuidMetadataKey: String
        get() = METADATA_INVOICE_UUID
}

class PaymentReceiptDataRetriever : PaymentDataRetriever {
    override val uuidMetadataKey: String
        get() = METADATA_RECEIPT_UUID
}
