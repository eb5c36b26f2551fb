/*
 * Lists the receipt statuses. Each one has a status string, an integer id and two style resources.
 * Lookup by string or id throws ItemNotFoundException when nothing matches.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import com.mitetro.common.android.R
import com.mitetro.common.android.exceptions.ItemNotFoundException

enum class PaymentReceiptStatus(
    override val statusString: String,
    override val statusInteger: Int,
    override val styleMy: Int,
    override val styleOther: Int
) : PaymentUiMapping {

    OPEN("Open", 1, R.style.payment_receipt_open_my, R.style.payment_receipt_open_other),
    /**
     * The ids are not in declaration order: CLOSED is 3 and CONFIRMED is 2, so ordinal differs
     * from statusInteger and only getById maps ids.
     */
    CLOSED("Closed", 3, R.style.payment_receipt_close_my, R.style.payment_receipt_close_other),
    CONFIRMED("Confirmed", 2, R.style.payment_receipt_confirmed_my, R.style.payment_receipt_confirmed_other);

    companion object {
        /**
         * The match is exact and case-sensitive: "Confirmed" gives CONFIRMED, and "confirmed"
         * throws.
         */
        operator fun get(status: String) = values()
            .find { it.statusString == status }
            ?: throw ItemNotFoundException("The payment receipt status '$status' is not a known type.")

        fun getById(id: Int) = values()
            .find { it.statusInteger == id }
            ?: throw ItemNotFoundException("The payment invoice status '$id' is not a known type.")
    }

}
