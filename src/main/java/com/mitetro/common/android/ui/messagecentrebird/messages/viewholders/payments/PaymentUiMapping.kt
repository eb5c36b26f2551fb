/*
 * The shared view of a payment status: its string, integer id and two style resources.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

interface PaymentUiMapping {

    val statusString: String

    val statusInteger: Int

    val styleMy: Int

    val styleOther: Int

}
