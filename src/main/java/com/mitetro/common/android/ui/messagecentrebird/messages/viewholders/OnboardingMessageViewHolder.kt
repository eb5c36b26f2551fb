/*
 * Opening row of a conversation, telling the user who they are now connected with and when.
 * connectedUser is fixed when the holder is built. The date comes from the message's timeline
 * value, not createdAt. The welcome text gets an inline chat bubble icon. bind must receive an
 * OnboardingMessage, because it casts the message without checking.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.utils.DateUtils
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.OnboardingMessage
import com.sendbird.android.channel.BaseChannel

import java.util.Calendar
import java.util.Locale

/**
 * connectedUser is substituted into the connected string on every bind.
 */
open class OnboardingMessageViewHolder(view: View, val connectedUser: String) :
        MessageViewHolder(view) {

    private val myTxbConnectedUser: TextView
    private val myTxbTimeline: TextView
    private val myTxbMessage = itemView.findViewById<TextView>(R.id.messageList_txbMessage)

    init {
        myTxbConnectedUser = view.findViewById(R.id.messageList_txbConnected)
        myTxbTimeline = view.findViewById(R.id.tvTimeline)
    }

    override fun getClickableViewMap(): Map<String, View> = mutableMapOf<String, View>()

    /**
     * channel and type are ignored, and the row depends only on connectedUser and the message's
     * timeline.
     */
    override fun bind(channel: BaseChannel?, message: OverridableBaseMessage, type: MessageGroupType?) {
        myTxbConnectedUser.text = itemView.resources.getString(
            R.string.message_centre_onboarding_connected, connectedUser)

        // Throws ClassCastException for any other message type.
        val onboardingMessage = message as OnboardingMessage
        when {
            // Uses the same today, yesterday and older-date choice as the timeline divider, so
            // both rows show dates alike.
            DateUtils.isToday(onboardingMessage.timeline) ->
                myTxbTimeline.text = itemView.context.getString(R.string.message_centre_today)

            DateUtils.isYesterday(onboardingMessage.timeline) ->
                myTxbTimeline.text = itemView.context.getString(R.string.message_centre_yesterday)

            else -> {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = onboardingMessage.timeline
                }
                myTxbTimeline.text = com.mitetro.common.android.utils.DateUtils.formatDate(calendar,
                        "", "EEE, MMM d", "MMM d, yyyy", false, Locale.UK
                )
            }
        }

        // The span is rebuilt on each bind, so a recycled holder always shows freshly built text.
        updateMessageTextView()
    }

    private fun updateMessageTextView() {
        val spannable =
                SpannableString(itemView.context.getString(R.string.message_centre_onboarding)).apply {
                    // The !! throws if the drawable cannot be loaded.
                    val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_message_chat_bubble)!!
                    // Bounds must be set before ImageSpan draws the drawable, or it has zero size
                    // and nothing appears. The intrinsic size keeps the icon at its natural
                    // dimensions.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                    // The icon replaces the first three characters of the string, so the string
                    // resource needs at least three characters or setSpan throws.
                    // INCLUSIVE_EXCLUSIVE extends the span only to text inserted at its start.
                    setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        myTxbMessage.text = spannable
    }

    companion object {
        /**
         * connectedUser is the channel nickname supplied by the factory.
         */
        fun newInstance(parent: ViewGroup, connectedUser: String): OnboardingMessageViewHolder {
            val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message_onboarding, parent, false)

            return OnboardingMessageViewHolder(view, connectedUser)
        }
    }

}
