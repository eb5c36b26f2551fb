/*
 * Implements the pending-payment fetcher by handing both operations straight to the injected data
 * provider, with no logic of its own. The getter returns the provider's own live data rather than
 * a new one. The trigger returns nothing, so callers read the outcome of
 * checkPendingPaymentTransaction through that same live data.
 */
package com.mitetro.common.android.ui.payment

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentAction
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentDataProvider
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentPayload

class CheckPendingPaymentFetcherImpl(private val checkPendingPaymentDataProvider: CheckPendingPaymentDataProvider) :
    CheckPendingPaymentFetcher {
    override fun getCheckPendingPaymentTransactionLiveData(): ApiLiveData2<ModelBase<PendingPaymentMessage>, CheckPendingPaymentPayload> {
        return checkPendingPaymentDataProvider.checkPendingPaymentTransactionLiveData
    }

    override fun checkPendingPaymentTransaction(assignmentId: String, action: CheckPendingPaymentAction) {
        checkPendingPaymentDataProvider.checkPendingPaymentTransaction(assignmentId, action)
    }
}
