/*
 * Binds a group channel into a conversation row. bind takes the channel's first member and asks
 * the open getNickName and getProfileUrl hooks for the name and picture, so subclasses can change
 * where these come from. The remaining fields come from the channel's last message and unread
 * count. The constructor's type is kept only for subclasses.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels

import android.text.format.DateUtils
import android.view.View
import com.mitetro.common.android.databinding.ItemConversationBinding
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.BaseViewHolder
import com.mitetro.common.android.ui.messagecentrebird.getFirstMember
import com.mitetro.common.android.widgets.ProfileView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.FileMessage
import com.sendbird.android.user.Member

/**
 * A conversation row of item_conversation: the other member's picture (their initial while it has
 * none) and name, the last message with its time, and the count of unread messages.
 */
abstract class ConversationViewHolder(view: View, protected val type: Type, private val myProfileShape: ProfileView.Shape) :
    BaseViewHolder<GroupChannel>(view) {

    enum class Type { WITH_PROFILE_PICTURE }

    private val myBinding = ItemConversationBinding.bind(view)

    override fun bind(channel: GroupChannel) {
        val member = channel.getFirstMember()
        // A null nickname becomes an empty string, which goes both to the title and to the profile
        // view's text fallback.
        val nickName = getNickName(channel, member).orEmpty()
        myBinding.itemConversationLblTitle.text = nickName
        val profileUrl = getProfileUrl(channel, member)
        // A null or empty URL makes the profile view draw the name as text in the given shape.
        if (profileUrl.isNullOrEmpty()) {
            myBinding.itemConversationImgProfile.setText(nickName, myProfileShape)
        } else {
            myBinding.itemConversationImgProfile.setImage(profileUrl, myProfileShape)
        }
        val lastMessage = channel.lastMessage
        // A file message shows its name, and one with a null name falls back to its message text.
        // A missing last message gives an empty string.
        myBinding.itemConversationLblDescription.text = (lastMessage as? FileMessage)?.name ?: lastMessage?.message.orEmpty()
        myBinding.itemConversationLblTimestamp.text = lastMessage?.let {
            // Today's messages show only the time; older ones show the day and abbreviated month.
            // A null last message leaves the timestamp empty.
            val flags = if (DateUtils.isToday(it.createdAt)) DateUtils.FORMAT_SHOW_TIME else DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
            DateUtils.formatDateTime(itemView.context, it.createdAt, flags)
        }.orEmpty()
        val unreadCount = channel.unreadMessageCount
        myBinding.itemConversationLblUnreadCount.text = unreadCount.toString()
        // A count of zero hides the whole badge group.
        myBinding.itemConversationVgUnreadCount.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * By default reads the member, so a null member gives a null URL and the row uses the text
     * form.
     */
    open fun getProfileUrl(channel: GroupChannel, member: Member?): String? = member?.profileUrl

    open fun getNickName(channel: GroupChannel, member: Member?): String? = member?.nickname
}
