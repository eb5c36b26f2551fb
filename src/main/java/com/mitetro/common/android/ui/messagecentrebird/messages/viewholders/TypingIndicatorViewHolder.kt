/*
 * Chat row that shows a typing indicator. newInstance inflates the indicator layout without
 * attaching it, leaving that to the RecyclerView. bind changes nothing, so the row looks the same
 * for any channel, message or group type and takes its whole appearance from the layout. It
 * exposes no clickable views.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.sendbird.android.channel.BaseChannel

class TypingIndicatorViewHolder(
  myItemView: View
) : MessageViewHolder(myItemView) {

  companion object {

    fun newInstance(parent: ViewGroup): TypingIndicatorViewHolder {
      val view =
        LayoutInflater.from(parent.context).inflate(R.layout.item_message_typing, parent, false)
      return TypingIndicatorViewHolder(view)
    }
  }

  override fun bind(
    channel: BaseChannel?,
    message: OverridableBaseMessage,
    type: MessageGroupType?
  ) {
  }

  override fun getClickableViewMap(): Map<String, View> {
    return mutableMapOf()
  }
}
