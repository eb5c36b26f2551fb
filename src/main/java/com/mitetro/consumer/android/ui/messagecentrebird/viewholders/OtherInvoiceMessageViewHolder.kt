/*
 * An invoice bubble for invoices sent by the other party. newInstance inflates the "other" payment
 * layout, and initUI runs on the constructed holder. Tapping the action on an open invoice asks
 * ConsumerMessagesPresenter to pay it. The current mapping and all background and colour lookups
 * are delegated to MessageCentreInvoiceThemeOther, and no invoice is ever reported as loading.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.InvoiceMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentInvoiceStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentUiMapping
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreInvoiceThemeOther
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesPresenter

class OtherInvoiceMessageViewHolder(
        view: View,
        messagePresenter: MessagesPresenter,
        val consumerMessagesPresenter: ConsumerMessagesPresenter
) : InvoiceMessageViewHolder(view, messagePresenter) {

    companion object {
        fun newInstance(
                parent: ViewGroup,
                messagePresenter: MessagesPresenter,
                consumerMessagesPresenter: ConsumerMessagesPresenter
        ): OtherInvoiceMessageViewHolder {
            // The view is inflated with attachToRoot false, so the parent does not receive it
            // here.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_payment_message_other, parent, false)
            return OtherInvoiceMessageViewHolder(view, messagePresenter, consumerMessagesPresenter)
                    .apply { initUI() }
        }
    }

    private val view = view
    private val delegate = MessageCentreInvoiceThemeOther()

    /**
     * Picks the "other" style variant from the mapping to match this layout.
     */
    override fun getStyleForUuid(paymentUiMapping: PaymentUiMapping) = paymentUiMapping.styleOther

    override fun onActionButtonClicked(uuid: String, paymentUiMapping: PaymentUiMapping) {
        // Only OPEN triggers payment, and the !! throws if the presenter has no invoice for that
        // uuid.
        when (paymentUiMapping) {
            PaymentInvoiceStatus.OPEN -> consumerMessagesPresenter.payInvoice(messagePresenter.getPaymentInvoice(uuid)!!)
            else -> {
            }
        }
    }

    override fun getApiLoadingUuids(): Set<String> {
        // Returning an empty set means the base class never treats any invoice here as having a
        // call in progress.
        return emptySet()
    }

    /**
     * The mapping lives on the delegate, so the theme getters below always read the current value.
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
