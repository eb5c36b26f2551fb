/*
 * Action names sent as the payload[action] parameter of the pending-payment check.
 */
package com.mitetro.common.android.services.networking.calls.payments

enum class CheckPendingPaymentAction(val value: String) {
    REQUEST_PAYMENT(""),
    MAKE_PAYMENT("make_payment"),
    REQUEST_RECEIPT("request_receipt"),
}
