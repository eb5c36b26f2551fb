/*
 * Base view holder for receipt request messages. It caches the last receipt it displayed. When the
 * presenter's receipt LiveData emits, it reads the receipt uuid from the bound message's metadata
 * and fetches the latest receipt. It then calls update() only when that changes what is shown. It
 * renders the paid amount with the payment method, maps the receipt status, and after the loader
 * completion animation it updates the presenter and refreshes.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import android.animation.Animator
import android.view.View
import com.mitetro.common.android.R
import com.mitetro.common.android.getLifecycleOwner
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.ui.messagecentrebird.getMetaData
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.utils.LoadState
import com.mitetro.common.android.utils.StringUtils

abstract class ReceiptRequestMessageViewHolder(private val view: View, messagePresenter: MessagesPresenter) :
    BasePaymentMessageViewHolder(view, messagePresenter) {

    private val paymentReceiptDataRetriever = PaymentReceiptDataRetriever()
    /**
     * Null until the first emission for a bound message, so that first emission skips the change
     * checks and always calls update().
     */
    private var myPaymentReceipt: PaymentReceipt? = null

    init {
        view.context!!.apply {
            messagePresenter.viewModel.paymentReceiptLiveData
                .observe(getLifecycleOwner()!!) {
                    val message = myCurrentMessage ?: return@observe

                    val sendbirdMessage = message.sendbirdMessage ?: return@observe
                    // Without a bound message or Sendbird message there is nothing to refresh, so
                    // the observer returns early.
                    val metaData = sendbirdMessage.getMetaData(uuidMetadataKey) ?: ""

                    // Get this receipt from our list of active receipts
                    // to see if it differs from the last one we passed to ourselves,
                    // and load it up
                    val latest = messagePresenter.getPaymentReceipt(metaData)
                    myPaymentReceipt?.let { current ->
                        // Only update when the receipt id is unchanged, its object has changed
                        // and no load is in progress
                        if (metaData != current.id || myPaymentReceipt == latest) {
                            return@observe
                        }
                        if (myProgressLoader?.visibility == View.VISIBLE) {
                            return@observe
                        }
                    }

                    // latest may be null; storing it clears the cache, so the next emission again
                    // skips the checks.
                    myPaymentReceipt = latest
                    update()
                }
        }
    }


    override fun updatePaymentData(uuid: String) {
        messagePresenter.getPaymentReceipt(uuid)?.let { receipt ->
            myContentView?.let { contentView ->
                val context = contentView.context
                // Fills the message_centre_paid_amount_in template with the currency-formatted
                // amount and the payment method's description string; nothing is set while
                // myContentView is null.
                val amount = context.getString(
                    R.string.message_centre_paid_amount_in,
                    StringUtils.formatToCurrency(receipt.amount),
                    context.getString(receipt.methodType.description)
                )

                myTxbPayableAmount?.text = amount
            }
        }
    }

    override fun getUiMapper(uuid: String): PaymentUiMapping? =
        messagePresenter.getPaymentReceipt(uuid)?.let { receipt -> PaymentReceiptStatus.get(receipt.status) }


    protected fun animateReceiptStatusChanged(uuid: String, statusId: Int) {
        animateApiLoaderComplete(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The presenter is updated before update() runs, so the refresh reads the new
                // status.
                messagePresenter.updateReceipt(uuid, statusId)
                update()
            }
        })


    }

    override fun update() {
        // A failed receipt load takes priority over any cached receipt data.
        if (messagePresenter.paymentReceiptLoadState == LoadState.FAILED) {
            showFailedLoad()
        } else {
            refreshUi()
        }
    }

    override val uuidMetadataKey: String
        get() = paymentReceiptDataRetriever.uuidMetadataKey

}
