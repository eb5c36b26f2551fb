/*
 * Fixed colour and drawable ids for the bubbles that UserMessageViewHolder shows: white text,
 * translucent white status text, and sent, sending and error-sent backgrounds.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

import com.mitetro.common.android.R

/**
 * Open so the invoice and receipt themes can replace getDefaultBackgroundRes while inheriting the
 * other four ids.
 */
open class MessageCentreThemeMy : MessageCentreThemer {

   override fun getStatusTextColorRes() = R.color.translucient_white_b3

    override fun getTextColorRes() = R.color.white

    override fun getErrorSendingBackgroundRes() = R.drawable.bubble_message_centre_error_sent

    override fun getSendingBackgroundRes() = R.drawable.bubble_message_centre_sending

    override fun getDefaultBackgroundRes() = R.drawable.bubble_message_centre_sent
}
