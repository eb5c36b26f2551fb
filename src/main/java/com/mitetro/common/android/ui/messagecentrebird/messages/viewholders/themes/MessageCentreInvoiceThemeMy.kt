/*
 * Picks the sent-side bubble drawable for an invoice message from its current payment status, and
 * keeps every colour and the sending and error backgrounds from MessageCentreThemeMy.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentInvoiceStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentMessageCentreThemer
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentUiMapping

class MessageCentreInvoiceThemeMy : MessageCentreThemeMy(), PaymentMessageCentreThemer {

    /**
     * Starts at OPEN, so the plain sent bubble shows until a caller assigns another status. The
     * value held when getDefaultBackgroundRes runs decides the bubble.
     */
    override var currentPaymentUiMapper: PaymentUiMapping? = PaymentInvoiceStatus.OPEN

    override fun getDefaultBackgroundRes(): Int {
        when (currentPaymentUiMapper) {
            // These five statuses share the failed bubble. OPEN, null and any other mapping, a
            // receipt status included, fall to the plain sent bubble.
            PaymentInvoiceStatus.CLOSED,
            PaymentInvoiceStatus.CANCELLED,
            PaymentInvoiceStatus.REFUNDED,
            PaymentInvoiceStatus.REJECTED,
            PaymentInvoiceStatus.FAILED -> return R.drawable.bubble_message_centre_payment_failed_sent
            else -> return R.drawable.bubble_message_centre_sent
        }
    }

}
