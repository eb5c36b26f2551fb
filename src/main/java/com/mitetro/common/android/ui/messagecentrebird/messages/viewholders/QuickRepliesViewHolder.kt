/*
 * Shows quick-reply options as a horizontal-free vertical list inside a chat row and reports taps
 * back through a callback. newInstance inflates the row layout and wraps it in a holder. Each bind
 * ignores its channel, message and type, reads the current options from the callback, and installs
 * a fresh adapter on the row's RecyclerView. Tapping a row sends that row's displayed text to the
 * callback's onQuickReplySelected. The row registers no clickable views.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.QuickReplyMsg
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.quickreplys.QuickReplyMsgsAdapter
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.sendbird.android.channel.BaseChannel

class QuickRepliesViewHolder(
  private val myListener: QuickReplyMsgCallback,
  private val myItemView: View
) : MessageViewHolder(myItemView) {

  companion object {

    fun newInstance(
      listener: QuickReplyMsgCallback,
      parent: ViewGroup
    ): QuickRepliesViewHolder {
      val view = buildView(parent, R.layout.lsv_quick_replies)
      return QuickRepliesViewHolder(listener, view)
    }

    private fun buildView(group: ViewGroup, @LayoutRes layoutRes: Int): View {
      // Inflates against the parent so layout params apply, with attachToRoot false because the
      // RecyclerView attaches item views itself.
      return LayoutInflater.from(group.context)
        .inflate(layoutRes, group, false)
    }
  }

  val context: Context = itemView.context

  private var myQuickReplyMsgsAdapter: QuickReplyMsgsAdapter? = null
  /**
   * Created once per holder and reused on every bind, so rebinding only swaps the adapter.
   */
  private val myQuickRepliesLayoutManager: LinearLayoutManager = LinearLayoutManager(itemView.context)
  /**
   * The cast throws if the layout has no RecyclerView with this id, so a wrong layout fails when
   * the holder is built.
   */
  private var myQuickRepliesMsgsView: RecyclerView =
    itemView.findViewById<View>(R.id.messages_quickReplyMsgs) as RecyclerView

  override fun bind(
    channel: BaseChannel?,
    message: OverridableBaseMessage,
    type: MessageGroupType?
  ) {

    // Options come from the listener, not from the bound message, so the rows show whatever list
    // the listener holds at bind time.
    setQuickRepliesMsgsView(
      myListener.quickReplyOptions
    )
  }

  override fun getClickableViewMap(): Map<String, View> {
    // An empty map means the surrounding code gets no views from this row to wire clicks to; taps
    // are handled only by the adapter listener below.
    return mutableMapOf()
  }

  private fun setQuickRepliesMsgsView(
    list: List<QuickReplyMsg>
  ) {

    // A new adapter replaces any earlier one on each bind, dropping the earlier click listener
    // with it.
    myQuickReplyMsgsAdapter = QuickReplyMsgsAdapter(
      list
    )

    myQuickRepliesMsgsView.layoutManager = myQuickRepliesLayoutManager
    myQuickRepliesMsgsView.adapter = myQuickReplyMsgsAdapter

    myQuickReplyMsgsAdapter!!.setOnItemClickListener { _, holder ->
      // text of the selected reply
      val itemIndex = holder.quickReplyMsgText.text.toString()
      // The callback receives the text shown in the tapped row, so a row reading Yes sends "Yes".
      myListener.onQuickReplySelected(itemIndex)
    }
  }
}
