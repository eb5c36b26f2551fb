/*
 * Base view holder for invoice payment messages. It re-runs update() when the presenter's invoice
 * LiveData emits, and it looks up invoices through the presenter by uuid to fill the payable
 * amount and choose a status mapping. It supplies the invoice metadata key as uuidMetadataKey.
 * update() shows the failed-load state or refreshes the UI, depending on the presenter's invoice
 * load state.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import android.animation.Animator
import android.view.View
import com.mitetro.common.android.getLifecycleOwner
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.utils.LoadState
import com.mitetro.common.android.utils.StringUtils

abstract class InvoiceMessageViewHolder(private val view: View, messagePresenter: MessagesPresenter) :
    BasePaymentMessageViewHolder(view, messagePresenter) {

    private val paymentInvoiceDataRetriever = PaymentInvoiceDataRetriever()

    init {
        view.context!!.apply {
            messagePresenter.viewModel.paymentInvoicesLiveData
                .observe(getLifecycleOwner()!!) {
                    // Refreshes only when a message is bound and the progress loader is not
                    // visible, so an emission that arrives while the loader shows leaves the view
                    // unchanged.
                    if (myCurrentMessage != null && myProgressLoader?.visibility != View.VISIBLE) {
                        update()
                    }
                }
        }
    }


    override fun updatePaymentData(uuid: String) {
        messagePresenter.getPaymentInvoice(uuid)?.let { invoice: PaymentInvoice ->
            myTxbPayableAmount?.text = StringUtils.formatToCurrency(invoice.total)
        }
    }

    override fun getUiMapper(uuid: String): PaymentUiMapping? =
        messagePresenter.getPaymentInvoice(uuid)?.let { invoice -> PaymentInvoiceStatus.get(invoice.status) }

    protected fun animateInvoiceStatusChanged(uuid: String, statusId: Int) {
        animateApiLoaderComplete(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The presenter learns the new status only after the completion animation ends;
                // unlike the receipt holder, no update() call follows here.
                messagePresenter.updateInvoice(uuid, statusId)
            }
        })
    }

    override fun update() {
        // A failed invoice load takes priority over any cached invoice data.
        if (messagePresenter.paymentInvoicesLoadState == LoadState.FAILED) {
            showFailedLoad()
        } else {
            refreshUi()
        }
    }

    override val uuidMetadataKey: String
        get() = paymentInvoiceDataRetriever.uuidMetadataKey

}
