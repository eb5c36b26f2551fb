/*
 * Identifies which pending-payment check a result belongs to.
 */
package com.mitetro.common.android.services.networking.calls.payments

data class CheckPendingPaymentPayload(val assignmentId: String, val action: CheckPendingPaymentAction)
