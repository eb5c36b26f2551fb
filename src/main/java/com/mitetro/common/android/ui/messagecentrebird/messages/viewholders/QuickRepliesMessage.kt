/*
 * Wraps a list of quick-reply options as a temporary chat message. The base gets this channel and
 * time, constant zero values and the FIRST position, and the message text is built from the
 * options.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import com.mitetro.common.android.pojo.QuickReplyMsg
import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessagePosition
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.BaseTemporaryMessage

class QuickRepliesMessage(
  channelUrl: String,
  time: Long,
  val options: List<QuickReplyMsg>
) : BaseTemporaryMessage(
  channelUrl,
  0L,
  time,
  TemporaryMessagePosition.FIRST,
  0
) {

  override fun getRequestId(): String =
    ""

  /**
   * Quotes each option's text and joins the results with joinToString's default ", " separator, so
   * options Yes and No give 'Yes', 'No'.
   */
  override fun getMessage(): String =
    options.joinToString {
      "'" + it.msgText + "'"
    }
}
