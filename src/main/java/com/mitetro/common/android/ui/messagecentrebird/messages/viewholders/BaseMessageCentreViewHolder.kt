/*
 * Shared base for chat bubble view holders that show one message's text, send time and delivery
 * state. bind stores the message, fills the text and makes phone numbers, web addresses and emails
 * clickable, writes the local send time, and then hands off to drawStatus. drawStatus may replace
 * that time with a sending or failure label and recolours the bubble. Subclasses supply the
 * background and colour resources through the MessageCentreThemer methods, and link taps go to
 * whatever lambda is assigned to onLinkClicked.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mitetro.common.android.R
import com.mitetro.common.android.setBackgroundResourceMaintainPadding
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.AutoLinkTextView
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemer
import com.mitetro.common.android.ui.messagecentrebird.messages.widgets.MessageStatusView
import com.mitetro.common.android.ui.widget.makeEmailClickable
import com.mitetro.common.android.ui.widget.makePhoneNumberClickable
import com.mitetro.common.android.ui.widget.makeWebUrlClickable
import com.mitetro.common.android.ui.widget.onLinkClicked
import com.mitetro.common.android.utils.DateUtils
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.SendingStatus

import java.util.Calendar
import java.util.Locale

abstract class BaseMessageCentreViewHolder(view: View, val messagePresenter: MessagesPresenter) :
    MessageViewHolder(view), MessageCentreThemer {

    /**
     * Last message passed to bind, kept so subclasses can reach it after binding; null until the
     * first bind.
     */
    protected var myCurrentMessage: OverridableBaseMessage? = null

    /**
     * Nullable because a layout may lack this id, so every use goes through a safe call.
     */
    protected val myTxbMessage: TextView? = itemView.findViewById<TextView>(R.id.messageList_txbMessage)
    protected val myImgStatus = itemView.findViewById<MessageStatusView>(R.id.messageList_ivStatus)
    protected val myContentHolder = itemView.findViewById<ViewGroup>(R.id.messageList_txbContent)
    protected val myTxbSentAt: TextView = itemView.findViewById<TextView>(R.id.messageList_txbSentAt)
    protected val myMessageStatus = itemView.findViewById<MessageStatusView>(R.id.messageList_ivStatus)

    /**
     * Receives the tapped link text, and the default ignores taps. It can be replaced after
     * construction, because the listener set in init reads this property at each click rather than
     * capturing its value once.
     */
    var onLinkClicked: (String) -> Unit = {}

    init {
         // Only an AutoLinkTextView reports link taps, so other TextView types get no listener.
         if (myTxbMessage is AutoLinkTextView) {
             myTxbMessage.onLinkClicked { onLinkClicked(it) }
         }
    }

    override fun bind(channel: BaseChannel?, message: OverridableBaseMessage, type: MessageGroupType?) {
        myCurrentMessage = message
        myTxbMessage?.setText(message.message, TextView.BufferType.NORMAL)
        myTxbMessage?.makePhoneNumberClickable()
        myTxbMessage?.makeWebUrlClickable()
        myTxbMessage?.makeEmailClickable()

        // The Calendar uses the device's default time zone, so the time shown is local to the
        // user.
        val messageCreatedAt = Calendar.getInstance().apply {
            timeInMillis = message.createdAt
        }

        // Uppercased with the root locale so the result does not depend on device language; for
        // example 3:05 pm is shown as 3:05 PM.
        myTxbSentAt.text = DateUtils.formatDate(messageCreatedAt, "h:mm a").uppercase(Locale.ROOT)
        // This must run after the time is written, because the failed and sending branches
        // overwrite it with a status label. channel has to be a GroupChannel, since the cast
        // throws for null or for any other channel type.
        this.drawStatus(message, channel as GroupChannel)

    }

    /**
     * Exposes the whole row under the key itemView for click handling.
     */
    override fun getClickableViewMap(): Map<String, View> =
        mutableMapOf<String, View>("itemView" to itemView)


    /**
     * Picks the icon, background and colours from the message's sending status. Every branch sets
     * the background and the text colours, so a recycled holder keeps no styling from an earlier
     * message. Nothing happens when message is null.
     */
    open fun drawStatus(
        message: OverridableBaseMessage?,
        channel: GroupChannel
    ) {
        message?.run {
            when (this.sendingStatus) {
                SendingStatus.SUCCEEDED -> {
                    myImgStatus?.setVisibility(View.VISIBLE)
                    // Both counts stay 0 when there is no underlying Sendbird message, and that
                    // case ends with the read icon.
                    var unreadCount = 0
                    var undeliveredCount = 0
                    this.sendbirdMessage?.let {
                        unreadCount = channel.getUnreadMemberCount(it)
                        undeliveredCount = channel.getUndeliveredMemberCount(it)
                    }

                    // Read takes priority over delivered. With 2 unread and 0 undelivered members
                    // the icon is delivered. With 0 unread members it is read, whatever the
                    // undelivered count.
                    if (unreadCount == 0)
                        myImgStatus?.drawRead()
                    else if (undeliveredCount == 0)
                        myImgStatus?.drawDelivered()
                    else
                        myImgStatus?.drawSent()

                    myContentHolder?.setBackgroundResourceMaintainPadding(getDefaultBackgroundRes())
                    myTxbSentAt.setTextColor(ContextCompat.getColor(itemView.context, getStatusTextColorRes()))
                    myTxbMessage?.setTextColor(ContextCompat.getColor(itemView.context, getTextColorRes()))
                }
                // Cancelled and failed sends look the same: error icon, error background, and a
                // failure label in place of the time.
                SendingStatus.CANCELED,
                SendingStatus.FAILED -> {
                    myImgStatus?.drawError()
                    myContentHolder?.setBackgroundResourceMaintainPadding(getErrorSendingBackgroundRes())
                    myTxbSentAt.text = itemView.context.getString(R.string.message_centre_sending_failed_message)
                    val color = R.color.hipages_red
                    myTxbSentAt.setTextColor(ContextCompat.getColor(itemView.context, color))
                    myTxbMessage?.setTextColor(ContextCompat.getColor(itemView.context, color))
                }
                else -> {
                    myImgStatus?.setVisibility(View.VISIBLE)
                    myImgStatus?.drawSending()
                    myContentHolder?.setBackgroundResourceMaintainPadding(getSendingBackgroundRes())
                    myTxbSentAt.text = itemView.context.getString(R.string.message_centre_sending_message)
                    val color = R.color.hipages_dark_blue
                    myTxbSentAt.setTextColor(ContextCompat.getColor(itemView.context, color))
                    myTxbMessage?.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_tint_80))
                }
            }
        }
    }

}
