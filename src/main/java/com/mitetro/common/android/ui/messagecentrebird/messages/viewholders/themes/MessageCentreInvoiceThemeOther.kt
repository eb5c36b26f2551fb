/*
 * Received-side invoice theme that keeps every MessageCentreThemeOther resource unchanged. It only
 * holds a payment status, defaulting to OPEN, which changes no resource here.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentInvoiceStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentMessageCentreThemer
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentUiMapping

class MessageCentreInvoiceThemeOther : MessageCentreThemeOther(), PaymentMessageCentreThemer {

    override var currentPaymentUiMapper: PaymentUiMapping? = PaymentInvoiceStatus.OPEN

}
