/*
 * Shows an image attachment sent by the current user in the message list, giving the
 * ImageFileMessageLoader contract its image view, failed-image view and corner settings. bind
 * clears the old picture, asks the presenter for a thumbnail URL of the Sendbird FileMessage and
 * hands that URL to loadImage. drawStatus then removes the bubble background and greys the sent-at
 * time once sending has succeeded. Colours and backgrounds come from MessageCentreThemeMy, and
 * newInstance inflates the matching layout.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeMy
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class MyImageFileMessageViewHolder(
    view: View, messagePresenter: MessagesPresenter
) : BaseMessageCentreViewHolder(view, messagePresenter), ImageFileMessageLoader {

    private val theme = MessageCentreThemeMy()
    override var imageUrl: String = ""

    override val imageView: ImageView = view.findViewById(R.id.messageList_imgImage)
    override val failedImageView: ImageView = view.findViewById(R.id.messageList_imgFailedImage)
    /**
     * With this wasabeef corner type every corner is rounded except bottom-right; the holder for
     * other senders' images uses bottom-left instead.
     */
    override val cornerType =
        RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT
    /**
     * Read once when the holder is built, in pixels, from the shared message radius dimension.
     */
    override val cornerRadius =
        itemView.resources.getDimensionPixelSize(R.dimen.message_centre_message_radius)

    /**
     * Returns a new map on each call, with the image as the only clickable view under the key
     * "imageView".
     */
    override fun getClickableViewMap(): MutableMap<String, View> {
        return mutableMapOf(
            "imageView" to imageView,
        )
    }

    override fun bind(
        channel: BaseChannel?, message: OverridableBaseMessage, type: MessageGroupType?
    ) {
        super.bind(channel, message, type)
        val fileMessage = (message.sendbirdMessage as? FileMessage)
        // Cleared before the lookup so a recycled row does not show the previous message's picture
        // while the new URL is resolved.
        imageView.setImageDrawable(null)
        // A message that is not a FileMessage leaves the image empty and loads nothing.
        fileMessage?.run {
            messagePresenter.getImageThumbnailUrl(this) {
                loadImage(it)
            }
        }
    }

    override fun drawStatus(message: OverridableBaseMessage?, channel: GroupChannel) {
        super.drawStatus(message, channel)
        // Resource 0 removes whatever background super.drawStatus set on the content holder.
        myContentHolder?.setBackgroundResource(0)//file message does not have highlight color
        message?.run {
            // Only SUCCEEDED changes the sent-at colour; every other status keeps the colour the
            // superclass drew.
            when (sendingStatus) {
                SendingStatus.SUCCEEDED -> myTxbSentAt.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.hipages_grey)
                )
                else -> {
                }
            }
        }
    }

    override fun getDefaultBackgroundRes(): Int {
        return theme.getDefaultBackgroundRes()
    }

    override fun getErrorSendingBackgroundRes(): Int {
        return theme.getErrorSendingBackgroundRes()
    }

    override fun getSendingBackgroundRes(): Int {
        return theme.getSendingBackgroundRes()
    }

    override fun getStatusTextColorRes(): Int {
        return theme.getStatusTextColorRes()
    }

    override fun getTextColorRes(): Int {
        return theme.getTextColorRes()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            messagePresenter: MessagesPresenter
        ): MyImageFileMessageViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_image_file_me, parent, false)
            return MyImageFileMessageViewHolder(
                layout, messagePresenter
            )
        }
    }
}
