/*
 * Builds message rows for the consumer conversation screen. Quick reply, activity, invoice request
 * and receipt request messages get consumer-specific holders, and every other type is left to
 * MessageListAdapter.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.view.ViewGroup
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.MessageListAdapter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.ActivityMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.QuickRepliesViewHolder
import com.mitetro.consumer.android.ui.messagecentrebird.viewholders.MyReceiptRequestMessageViewHolder
import com.mitetro.consumer.android.ui.messagecentrebird.viewholders.OtherInvoiceMessageViewHolder
import com.sendbird.android.channel.GroupChannel

class ConsumerMessagesAdapter(
  private val presenter: ConsumerMessagesPresenter,
  groupChannel: GroupChannel
) : MessageListAdapter(groupChannel) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
    // MessageType.from maps the adapter's integer view type back to its message type.
    with(MessageType.from(viewType)) {
      return when (this) {
        MessageType.QUICK_REPLIES ->
          QuickRepliesViewHolder.newInstance(presenter, parent)
        // The activity holder is given the literal key text_for_consumer.
        MessageType.ACTIVITY ->
          ActivityMessageViewHolder.newInstance(parent, "text_for_consumer")
        // Invoice and receipt request holders get both the inherited messagePresenter and this
        // screen's ConsumerMessagesPresenter.
        MessageType.INVOICE_REQUEST -> OtherInvoiceMessageViewHolder.newInstance(parent, messagePresenter, presenter)
        MessageType.RECEIPT_REQUEST -> MyReceiptRequestMessageViewHolder.newInstance(parent, messagePresenter, presenter)
        else -> super.onCreateViewHolder(parent, viewType)
      }
    }
  }
}
