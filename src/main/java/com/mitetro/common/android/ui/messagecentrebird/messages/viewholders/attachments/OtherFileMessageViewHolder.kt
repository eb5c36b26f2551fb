/*
 * Shows a file attachment from another participant. BaseFileMessageViewHolder does the binding,
 * and this class only supplies the inflated layout plus the colours and backgrounds of
 * MessageCentreThemeOther.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeOther

class OtherFileMessageViewHolder(
    view: View, messagePresenter: MessagesPresenter
) : BaseFileMessageViewHolder(view, messagePresenter) {

    private val theme = MessageCentreThemeOther()

    /**
     * Each colour and background getter forwards to the theme, so the other-sender file bubble is
     * restyled in MessageCentreThemeOther rather than here.
     */
    override fun getDefaultBackgroundRes(): Int {
        return theme.getDefaultBackgroundRes()
    }

    override fun getErrorSendingBackgroundRes(): Int {
        return theme.getErrorSendingBackgroundRes()
    }

    override fun getSendingBackgroundRes(): Int {
        return theme.getSendingBackgroundRes()
    }

    override fun getStatusTextColorRes(): Int {
        return theme.getStatusTextColorRes()
    }

    override fun getTextColorRes(): Int {
        return theme.getTextColorRes()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            messagePresenter: MessagesPresenter
        ): OtherFileMessageViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_file_other, parent, false)
            return OtherFileMessageViewHolder(
                layout, messagePresenter
            )
        }
    }
}
