/*
 * Supplies the quick-reply options to show and receives the text of the selected reply.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import com.mitetro.common.android.pojo.QuickReplyMsg

interface QuickReplyMsgCallback {
  val quickReplyOptions: List<QuickReplyMsg>

  fun onQuickReplySelected(id: String)
}
