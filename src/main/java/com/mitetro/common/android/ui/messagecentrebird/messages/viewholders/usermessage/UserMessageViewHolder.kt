/*
 * View holder for messages shown with the MessageCentreThemeMy look. Its factory inflates
 * item_message_user_me, and each theme getter it overrides from BaseMessageCentreViewHolder
 * forwards to one MessageCentreThemeMy instance. Unlike OtherUserMessageViewHolder, it does not
 * override getClickableViewMap.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.usermessage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeMy

/**
 * Open, so subclasses can reuse this layout binding and the sent-side theme.
 */
open class UserMessageViewHolder(view: View, messagePresenter: MessagesPresenter) : BaseMessageCentreViewHolder(
    view,
    messagePresenter
) {

    /**
     * A plain theme, so the default background is always the sent bubble, whatever the payment
     * status.
     */
    private val delegate = MessageCentreThemeMy()

    override fun getDefaultBackgroundRes() = delegate.getDefaultBackgroundRes()

    override fun getErrorSendingBackgroundRes() = delegate.getErrorSendingBackgroundRes()

    override fun getSendingBackgroundRes() = delegate.getSendingBackgroundRes()

    override fun getStatusTextColorRes() = delegate.getStatusTextColorRes()

    override fun getTextColorRes() = delegate.getTextColorRes()

    companion object {
        // attachToRoot is false, so the parent only supplies layout params and the inflated row
        // itself is returned for the holder.
        fun newInstance(parent: ViewGroup, messagePresenter: MessagesPresenter): UserMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_message_user_me,
                    parent,
                    false
                )

            return UserMessageViewHolder(view, messagePresenter)
        }
    }
}
