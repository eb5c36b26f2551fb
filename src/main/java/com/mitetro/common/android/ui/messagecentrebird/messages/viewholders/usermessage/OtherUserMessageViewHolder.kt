/*
 * View holder for messages from the other party. Its factory inflates item_message_user_other, and
 * each theme getter it overrides from BaseMessageCentreViewHolder forwards to one
 * MessageCentreThemeOther instance. Swapping that delegate for another MessageCentreThemer changes
 * every colour and background together.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.usermessage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeOther

class OtherUserMessageViewHolder(view: View, messagePresenter: MessagesPresenter)
    : BaseMessageCentreViewHolder(view, messagePresenter) {

    /**
     * A plain theme, not a payment subclass, so the default background never depends on a payment
     * status.
     */
    private val delegate =
        MessageCentreThemeOther()

    override fun getDefaultBackgroundRes() = delegate.getDefaultBackgroundRes()

    override fun getErrorSendingBackgroundRes() = delegate.getErrorSendingBackgroundRes()

    override fun getSendingBackgroundRes() = delegate.getSendingBackgroundRes()

    override fun getStatusTextColorRes() = delegate.getStatusTextColorRes()

    override fun getTextColorRes() = delegate.getTextColorRes()

    /**
     * Returns a new empty map on each call, so no view is listed under any key. A caller that adds
     * to the map changes nothing kept by this holder.
     */
    override fun getClickableViewMap(): MutableMap<String, View> {
        return mutableMapOf()
    }

    companion object {
        /**
         * attachToRoot is false, so the parent only supplies layout params and the inflated row
         * itself is returned for the holder.
         */
        fun newInstance(parent: ViewGroup, messagePresenter: MessagesPresenter): OtherUserMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_message_user_other,
                    parent,
                    false
                )

            return OtherUserMessageViewHolder(view, messagePresenter)
        }
    }
}
