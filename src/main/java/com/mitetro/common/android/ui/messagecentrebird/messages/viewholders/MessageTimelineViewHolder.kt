/*
 * Date divider row placed above a day's messages, showing today or yesterday as fixed strings and
 * any older day as a formatted date.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.utils.DateUtils
import com.sendbird.android.channel.BaseChannel

import java.util.Calendar
import java.util.Locale

class MessageTimelineViewHolder(view: View) : MessageViewHolder(view) {

    private val myTimelineTextView: TextView = itemView.findViewById(R.id.tvTimeline)

    companion object {
        // Inflates with attachToRoot false, so the row is not added to parent here and parent only
        // supplies layout params.
        fun newInstance(parent: ViewGroup): MessageTimelineViewHolder {
            val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message_timeline, parent, false)

            return MessageTimelineViewHolder(view)
        }
    }

    /**
     * Two DateUtils classes are used: the one imported from base.utils decides today and
     * yesterday, and the fully qualified one formats older dates.
     */
    override fun bind(channel: BaseChannel, message: OverridableBaseMessage, type: MessageGroupType?) {

        when {
            DateUtils.isToday(message.createdAt) ->
                myTimelineTextView.text = itemView.context.getString(R.string.message_centre_today)

            DateUtils.isYesterday(message.createdAt) ->
                myTimelineTextView.text = itemView.context.getString(R.string.message_centre_yesterday)

            else -> {
                // For older dates, two patterns are passed: one with the weekday and one with the
                // year. formatDate chooses between them, and Locale.UK keeps month and day names
                // independent of the device language.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = message.createdAt
                }
                myTimelineTextView.text = com.mitetro.common.android.utils.DateUtils.formatDate(calendar,
                        "", "EEE, MMM d", "MMM d, yyyy", false, Locale.UK
                )
            }
        }
    }

    /**
     * Empty map, because the divider has no clickable views.
     */
    override fun getClickableViewMap(): Map<String, View> = mutableMapOf()

}
