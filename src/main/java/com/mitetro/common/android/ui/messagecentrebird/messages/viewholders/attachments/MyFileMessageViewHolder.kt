/*
 * File-message row for messages sent by the current user. newInstance inflates the "me" file
 * layout. Every background and colour getter delegates to MessageCentreThemeMy, so changes to that
 * theme change this row. drawStatus first lets the parent draw the status, then recolours the file
 * icon by sending status. A cancelled or failed send gets a red icon on a transparent background;
 * any other status gets a white icon on a blue background.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeMy
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.SendingStatus

class MyFileMessageViewHolder(
  view: View,
  messagePresenter: MessagesPresenter
) : BaseFileMessageViewHolder(
  view = view,
  messagePresenter = messagePresenter
) {

  companion object {

    fun newInstance(
      parent: ViewGroup,
      messagePresenter: MessagesPresenter
    ): MyFileMessageViewHolder {
      val view =
        LayoutInflater.from(parent.context).inflate(R.layout.item_message_file_me, parent, false)
      return MyFileMessageViewHolder(view, messagePresenter)
    }
  }

  // theme values for messages sent by the current user
  private val themeDelegate: MessageCentreThemeMy = MessageCentreThemeMy()

  /**
   * Nullable because findViewById returns null when the layout lacks these ids; the safe calls
   * below then skip recolouring.
   */
  private val myFileIconBg: View?
  private val myFileIcon: ImageView?

  init {
    myFileIconBg = view.findViewById(R.id.messageList_vFileIconBg)
    myFileIcon = view.findViewById(R.id.messageList_imgFileIcon)
  }

  override fun drawStatus(
    message: OverridableBaseMessage?,
    channel: GroupChannel
  ) {
    super.drawStatus(
        message,
        channel
    )
    // A null message leaves the icon colours from the row's previous bind.
    if (message != null) {
      when (message.sendingStatus) {
        // Both the background and the icon tint are set in each branch. Rows are recycled, so a
        // row reused after a failed message must get blue and white back rather than keep the red
        // state.
        SendingStatus.CANCELED, SendingStatus.FAILED -> {
          myFileIconBg?.setBackgroundColor(Color.TRANSPARENT)
          myFileIcon?.setColorFilter(
              ContextCompat.getColor(
                  itemView.context,
                  R.color.hipages_red
              )
          )
        }

        else -> {
          myFileIconBg?.setBackgroundColor(
              ContextCompat.getColor(
                  itemView.context,
                  R.color.hipages_blue
              )
          )
          myFileIcon?.setColorFilter(
              ContextCompat.getColor(
                  itemView.context,
                  R.color.white
              )
          )
        }
      }
    }
  }

  override fun getDefaultBackgroundRes(): Int =
    themeDelegate.getDefaultBackgroundRes()

  override fun getErrorSendingBackgroundRes(): Int =
    themeDelegate.getErrorSendingBackgroundRes()

  override fun getSendingBackgroundRes(): Int =
    themeDelegate.getSendingBackgroundRes()

  override fun getStatusTextColorRes(): Int =
    themeDelegate.getStatusTextColorRes()

  override fun getTextColorRes(): Int =
    themeDelegate.getTextColorRes()
}
