/*
 * Fixed colour and drawable ids for the bubbles that OtherUserMessageViewHolder shows: grey status
 * and text colours, and received and error-received backgrounds.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

import com.mitetro.common.android.R

open class MessageCentreThemeOther : MessageCentreThemer {

    override fun getStatusTextColorRes() = R.color.hipages_grey

   override fun getTextColorRes() = R.color.hipages_dark_grey

    override fun getErrorSendingBackgroundRes() = R.drawable.bubble_message_centre_error_received

    /**
     * Same sending drawable as MessageCentreThemeMy, so both sides look alike while sending.
     */
    override fun getSendingBackgroundRes() = R.drawable.bubble_message_centre_sending

    override fun getDefaultBackgroundRes() = R.drawable.bubble_message_centre_received

}
