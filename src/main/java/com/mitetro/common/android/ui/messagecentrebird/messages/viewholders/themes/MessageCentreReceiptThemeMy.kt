/*
 * Chooses the sent-side bubble for a receipt message from its payment status, and keeps
 * MessageCentreThemeMy's colours and its sending and error backgrounds.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentMessageCentreThemer
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentReceiptStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentUiMapping

class MessageCentreReceiptThemeMy : MessageCentreThemeMy(), PaymentMessageCentreThemer {

    override var currentPaymentUiMapper: PaymentUiMapping? = PaymentReceiptStatus.OPEN

    override fun getDefaultBackgroundRes(): Int {
        // Only CLOSED switches to the failed bubble. OPEN, null and any other mapping, such as an
        // invoice status, get the plain sent bubble.
        if (currentPaymentUiMapper == PaymentReceiptStatus.CLOSED) {
            return R.drawable.bubble_message_centre_payment_failed_sent
        }
        return R.drawable.bubble_message_centre_sent
    }

}
