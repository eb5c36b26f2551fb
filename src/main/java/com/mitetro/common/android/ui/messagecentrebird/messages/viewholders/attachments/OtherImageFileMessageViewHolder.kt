/*
 * Shows an image attachment sent by another participant, giving the ImageFileMessageLoader
 * contract its image view, failed-image view and corner settings. bind resets the picture and the
 * stored URL, asks the presenter for a thumbnail URL of the Sendbird FileMessage and passes that
 * URL to loadImage. drawStatus then removes the bubble background and greys the sent-at time once
 * sending has succeeded. Styling comes from MessageCentreThemeOther, and newInstance inflates the
 * matching layout.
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
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.themes.MessageCentreThemeOther
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class OtherImageFileMessageViewHolder(
    view: View, messagePresenter: MessagesPresenter
) : BaseMessageCentreViewHolder(view, messagePresenter), ImageFileMessageLoader {

    private val theme = MessageCentreThemeOther()
    /**
     * Starts empty and is set back to empty on each bind, before the new thumbnail URL arrives.
     */
    override var imageUrl: String = ""

    override val imageView: ImageView = view.findViewById(R.id.messageList_imgImage)
    override val failedImageView: ImageView = view.findViewById(R.id.messageList_imgFailedImage)
    /**
     * Rounds every corner except bottom-left, the mirror of OTHER_BOTTOM_RIGHT in the holder for
     * the user's own images.
     */
    override val cornerType =
        RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT
    /**
     * Resolved once in pixels when the holder is built.
     */
    override val cornerRadius =
        itemView.resources.getDimensionPixelSize(R.dimen.message_centre_message_radius)

    /**
     * Returns a fresh map on each call, with the image as the only clickable view under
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
        // Both resets run before the lookup, so a recycled row keeps neither the previous picture
        // nor its URL while the new URL is resolved.
        imageView.setImageDrawable(null)
        imageUrl = ""
        val fileMessage = (message.sendbirdMessage as? FileMessage)
        // A message that is not a FileMessage leaves the image blank and loads nothing.
        fileMessage?.run {
            messagePresenter.getImageThumbnailUrl(this) {
                loadImage(it)
            }
        }
    }

    override fun drawStatus(message: OverridableBaseMessage?, channel: GroupChannel) {
        super.drawStatus(message, channel)
        // Resource 0 drops the background that super.drawStatus applied.
        myContentHolder?.setBackgroundResource(0)//file message does not have highlight color
        message?.run {
            // Only SUCCEEDED greys the sent-at time; pending or failed statuses keep the
            // superclass colour.
            when (sendingStatus) {
                SendingStatus.SUCCEEDED -> myTxbSentAt.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.hipages_grey)
                )
                else -> {
                }
            }
        }
    }

    /**
     * These theme getters delegate to MessageCentreThemeOther, the same theme used by the
     * other-sender file holder.
     */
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
        ): OtherImageFileMessageViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_image_file_other, parent, false)
            return OtherImageFileMessageViewHolder(
                layout, messagePresenter
            )
        }
    }
}
