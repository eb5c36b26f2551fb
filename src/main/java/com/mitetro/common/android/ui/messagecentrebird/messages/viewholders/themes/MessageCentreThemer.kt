/*
 * Contract for the colour and drawable resource ids that style one message bubble in each of its
 * states.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes

interface MessageCentreThemer {

    fun getStatusTextColorRes(): Int

    fun getTextColorRes(): Int


    fun getErrorSendingBackgroundRes(): Int

    fun getSendingBackgroundRes(): Int

    fun getDefaultBackgroundRes(): Int
}
