/*
 * A receipt bubble for payment receipts sent by the current user. Its init block subscribes to the
 * view model's cancel-receipt LiveData, and newInstance then calls initUI. Tapping the action on
 * an open receipt asks ConsumerMessagesPresenter to cancel it. A successful response animates this
 * row to closed only when the response's payload matches the receipt this holder currently shows.
 * Background and colour queries, and the current mapping, are delegated to
 * MessageCentreReceiptThemeMy.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.mitetro.common.android.getLifecycleOwner
import com.mitetro.common.android.pojo.Messages
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentReceiptStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentUiMapping
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.ReceiptRequestMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreReceiptThemeMy
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesPresenter

class MyReceiptRequestMessageViewHolder(
        view: View, messagePresenter: MessagesPresenter,
        val consumerMessagesPresenter: ConsumerMessagesPresenter)
    : ReceiptRequestMessageViewHolder(view, messagePresenter) {

    companion object {
        fun newInstance(
                parent: ViewGroup,
                messagePresenter: MessagesPresenter,
                consumerMessagesPresenter: ConsumerMessagesPresenter): MyReceiptRequestMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_payment_message_me, parent, false)
            // run simply returns the new holder, so initUI executes after the init block has
            // already set up the loader and the subscription.
            return run {
                MyReceiptRequestMessageViewHolder(view, messagePresenter, consumerMessagesPresenter)
            }.apply { initUI() }
        }
    }

    private val view = view
    private val delegate = MessageCentreReceiptThemeMy()

    init {
        // Both !! operators throw if the view has no context or no lifecycle owner can be found
        // from that context.
        val lifecycleOwner: LifecycleOwner = view.context!!.getLifecycleOwner()!!
        // The loader follows the view model's shared loading-cancel LiveData and is not tied to
        // this holder alone.
        setupApiLoader(consumerMessagesPresenter.viewModel.loadingCancelReceiptsLiveData, lifecycleOwner)
        consumerMessagesPresenter.viewModel.cancelReceiptsLiveData.observe(lifecycleOwner)
                .subscribe(object : ApiProgressObserver<ModelBase<Messages>, String>() {
                    override fun onCallComplete(responseData: ModelBase<Messages>) {
                        // Every receipt holder observes the same LiveData, so the uuid check keeps
                        // the animation to one row; for example, payload "A" arriving while this
                        // holder shows "B" does nothing.
                        if (responseData.wasSuccessful() && currentUuid == payload) {
                            animateReceiptStatusChanged(payload, PaymentReceiptStatus.CLOSED.statusInteger)
                        }
                    }

                    override fun onCallFailed(throwable: Throwable) {
                        // A failure only ends the loader animation and leaves the receipt status
                        // unchanged.
                        animateApiLoaderComplete()
                    }
                })
    }

    override fun getStyleForUuid(paymentUiMapping: PaymentUiMapping) = paymentUiMapping.styleMy

    override fun onActionButtonClicked(uuid: String, paymentUiMapping: PaymentUiMapping) {
        // Only OPEN triggers a cancel, and the !! throws if the presenter has no receipt for that
        // uuid.
        when (paymentUiMapping) {
            PaymentReceiptStatus.OPEN -> consumerMessagesPresenter.cancelReceipt(messagePresenter.getPaymentReceipt(uuid)!!)
            else -> {
            }
        }
    }

    /**
     * Uuids whose cancel call is still running come from the view model, so the base class can
     * show those receipts as loading.
     */
    override fun getApiLoadingUuids(): Set<String> {
        return consumerMessagesPresenter.viewModel.loadingCancelReceipts
    }

    /**
     * The mapping is stored on the delegate, so the theme getters below read the same value.
     */
    override var currentPaymentUiMapper: PaymentUiMapping?
        get() = delegate.currentPaymentUiMapper
        set(paymentUiMapping) {
            delegate.currentPaymentUiMapper = paymentUiMapping
        }

    override fun getDefaultBackgroundRes(): Int {
        return delegate.getDefaultBackgroundRes()
    }

    override fun getErrorSendingBackgroundRes(): Int {
        return delegate.getErrorSendingBackgroundRes()
    }

    override fun getSendingBackgroundRes(): Int {
        return delegate.getSendingBackgroundRes()
    }

    override fun getStatusTextColorRes(): Int {
        return delegate.getStatusTextColorRes()
    }

    override fun getTextColorRes(): Int {
        return delegate.getTextColorRes()
    }

}
