/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): a channel of members, written from the app's callers; its state lives in the in-memory store (com.sendbird.android.internal.ChatStore). */
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.ChatStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User

/**
 * A channel with members, their read and delivery state and who is typing. Counts are seen by the current user.
 */
class GroupChannel internal constructor(
    url: String, name: String, coverUrl: String, customType: String, data: String, createdAt: Long
) : BaseChannel(url, name, coverUrl, customType, data, createdAt) {
    internal val myMemberStates = LinkedHashMap<String, MemberState>()
    /** Per user: the time up to which messages are read, and received. */
    internal val myReadAt = HashMap<String, Long>()
    internal val myDeliveredAt = HashMap<String, Long>()
    internal val myTypingUserIds = LinkedHashSet<String>()

    /** Channels here are never super group channels. */
    val isSuper: Boolean get() = false

    val members: List<Member>
        get() = synchronized(ChatStore) { myMemberStates.map { (id, state) -> Member(ChatStore.user(id), state) } }

    /** Messages of others the current user has not read. */
    val unreadMessageCount: Int
        get() = synchronized(ChatStore) {
            val me = SendbirdChat.currentUser?.userId
            val readAt = myReadAt[me] ?: 0L
            myMessages.count { it.sender?.userId != me && it.createdAt > readAt }
        }

    val lastMessage: BaseMessage?
        get() = synchronized(ChatStore) { myMessages.lastOrNull()?.copy(true) }

    /** The members typing now, but the current user. */
    val typingUsers: List<User>
        get() = synchronized(ChatStore) {
            myTypingUserIds.filter { it != SendbirdChat.currentUser?.userId }.map { ChatStore.user(it) }
        }

    /** Members, but the sender, who have not read [message]. */
    fun getUnreadMemberCount(message: BaseMessage): Int = synchronized(ChatStore) {
        othersOf(message).count { (myReadAt[it] ?: 0L) < message.createdAt }
    }

    /** Members, but the sender, who have neither received nor read [message]. */
    fun getUndeliveredMemberCount(message: BaseMessage): Int = synchronized(ChatStore) {
        othersOf(message).count { maxOf(myDeliveredAt[it] ?: 0L, myReadAt[it] ?: 0L) < message.createdAt }
    }

    /** Members who have read [message]: all of them when [includeAllMembers], else all but the current user. */
    fun getReadMembers(message: BaseMessage, includeAllMembers: Boolean): List<Member> = synchronized(ChatStore) {
        members.filter {
            (myReadAt[it.userId] ?: 0L) >= message.createdAt && (includeAllMembers || it.userId != SendbirdChat.currentUser?.userId)
        }
    }

    private fun othersOf(message: BaseMessage) =
        myMemberStates.filter { it.key != message.sender?.userId && it.value == MemberState.JOINED }.keys

    /** Marks every message of the channel read by the current user. */
    fun markAsRead(handler: ((SendbirdException?) -> Unit)?) =
        ChatStore.call({ _: Unit?, e -> handler?.invoke(e) }) { ChatStore.markAsRead(url, ChatStore.requireMember(this).userId) }

    fun startTyping() = setTyping(true)

    fun endTyping() = setTyping(false)

    private fun setTyping(isTyping: Boolean) {
        SendbirdChat.currentUser?.let { ChatStore.setTyping(url, it.userId, isTyping) }
    }

    /** Checks the channel is still there for the current user; the object already shows the store's state. */
    fun refresh(handler: (SendbirdException?) -> Unit) =
        ChatStore.call({ _: Unit?, e -> handler(e) }) { ChatStore.requireMember(this); Unit }

    companion object {
        /** The channel of [url] if the current user is a member. */
        @JvmStatic
        fun getChannel(url: String, handler: (GroupChannel?, SendbirdException?) -> Unit) =
            ChatStore.call(handler) { ChatStore.channel(url).also { ChatStore.requireMember(it) } }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery = GroupChannelListQuery(params)
    }
}
