/*
 * Base row for file messages. It runs the parent bind first, then shows the file's name in the
 * message text view and underlines it. MyFileMessageViewHolder extends it.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments

import android.graphics.Paint
import android.view.View
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.FileMessage

abstract class BaseFileMessageViewHolder(
  view: View,
  messagePresenter: MessagesPresenter
) : BaseMessageCentreViewHolder(view, messagePresenter) {

  override fun bind(
    channel: BaseChannel?,
    message: OverridableBaseMessage,
    type: MessageGroupType?
  ) {
    super.bind(
        channel,
        message,
        type
    )
    // The safe cast gives null for any message that is not a FileMessage, so the text view is then
    // set to null.
    val fileMessage = message.sendbirdMessage as? FileMessage
    myTxbMessage?.text = fileMessage?.name
    // OR adds the underline bit and keeps the other paint flags, so binding the same recycled view
    // again leaves the flags unchanged.
    myTxbMessage?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
  }
}
