/*
 * Adds a mutable, nullable payment status mapping to the message centre themer.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemer

interface PaymentMessageCentreThemer : MessageCentreThemer {

    var currentPaymentUiMapper: PaymentUiMapping?

}
