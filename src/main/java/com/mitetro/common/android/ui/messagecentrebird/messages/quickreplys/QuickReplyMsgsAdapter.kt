/*
 * Binds a fixed list of QuickReplyMsg items to rows inflated from the quick-reply layout, and each
 * row shows its item's msgText. getItemCount and onBindViewHolder both read the same list by
 * index, so row positions match list positions one to one.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.quickreplys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.QuickReplyMsg
import com.mitetro.common.android.widgets.RecyclerViewAdapter

class QuickReplyMsgsAdapter(
    val messages: List<QuickReplyMsg>
) : RecyclerViewAdapter<QuickReplyMsgsAdapter.QuickReplyMsgViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReplyMsgViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.lsv_message_quickreply_sendbird, parent, false)

        return QuickReplyMsgViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuickReplyMsgViewHolder, position: Int) {
        // The base adapter's binding runs first, and then the row text is set.
        super.onBindViewHolder(holder, position)
        holder.updateView(messages[position])
    }

    override fun getItemCount(): Int {
        return messages.count()
    }

    class QuickReplyMsgViewHolder(itemView: View) : RecyclerViewAdapter.ViewHolder(itemView) {
        internal var quickReplyMsgText: TextView = itemView.findViewById(R.id.quickReply_msgTxt)
        fun updateView(msg: QuickReplyMsg) {
            quickReplyMsgText.text = msg.msgText
        }
    }

}
