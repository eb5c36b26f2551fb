/*
 * Maps numeric payment method ids to enum constants; each constant is paired with a string
 * resource for its label.
 */
package com.mitetro.common.android.pojo.payments

import com.mitetro.common.android.R

enum class PaymentMethodType(val id: Int, val description: Int) {
    CASH(1, R.string.payment_method_cash),
    CREDIT_CARD(2, R.string.payment_method_credit_card),
    BANK_TRANSFER(3, R.string.payment_method_transfer),
    CHEQUE(4, R.string.payment_method_cheque),
    UNDEFINED(-1, 0);

    companion object {
        /**
         * Any id other than 1 to 4, including null, falls back to UNDEFINED; for example, get(3)
         * gives BANK_TRANSFER and get(7) gives UNDEFINED.
         */
        fun get(integer: Int?): PaymentMethodType {
            return when (integer) {
                CASH.id -> CASH
                CREDIT_CARD.id -> CREDIT_CARD
                BANK_TRANSFER.id -> BANK_TRANSFER
                CHEQUE.id -> CHEQUE
                else -> UNDEFINED
            }
        }
    }
}
