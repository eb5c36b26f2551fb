/*
 * Declares how a pending-payment check is started for an assignment with a given action, and where
 * its result is read: a live data that pairs the message response with the check payload.
 */
package com.mitetro.common.android.ui.payment

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentAction
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentPayload

interface CheckPendingPaymentFetcher {
    fun checkPendingPaymentTransaction(assignmentId: String, action: CheckPendingPaymentAction)
    fun getCheckPendingPaymentTransactionLiveData(): ApiLiveData2<ModelBase<PendingPaymentMessage>, CheckPendingPaymentPayload>
}
