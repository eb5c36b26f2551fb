/* Stand-in for the Sendbird Chat SDK, which is not served, and for its server, which can't be had: one process-wide in-memory store of users, channels, members, messages, read state and metadata. The SDK stand-in's classes work on it; the backend stand-in (test scope) uses its public entry. */
package com.sendbird.android.internal

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import java.io.File

/**
 * The chat server's state. The public members are the server side, for the backend stand-in: they act at once and
 * tell the connected client's channel handlers (on the main thread) as the server would. The internal ones serve the
 * SDK's calls; [call] runs them later on the main thread, as a request to the server.
 */
object ChatStore {
    const val ERROR_NOT_INITIALIZED = 1
    const val ERROR_CONNECTION_REQUIRED = 2
    const val ERROR_NOT_FOUND = 3
    const val ERROR_NOT_AUTHORIZED = 4
    const val ERROR_INVALID_PARAMETER = 5

    private val myUsers = LinkedHashMap<String, User>()
    private val myAccessTokens = HashMap<String, String>()
    private val myChannels = LinkedHashMap<String, GroupChannel>()
    private var myLastMessageId = 0L
    private var myLastTime = 0L
    private var myLastRequestId = 0L

    // ---- Server side: the entry for the backend stand-in ----

    /** Adds a user, or changes one; with an access token the user connects only with it. */
    @JvmStatic
    @Synchronized
    fun createUser(userId: String, nickname: String, profileUrl: String, accessToken: String?): User =
        myUsers.getOrPut(userId) { User(userId, nickname, profileUrl) }.also {
            it.nickname = nickname
            it.profileUrl = profileUrl
            accessToken?.let { token -> myAccessTokens[userId] = token }
        }

    /**
     * Creates a group channel of users made with [createUser]: [joinedUserIds] are members, [invitedUserIds] invited
     * ones. A job channel between a consumer and a business is one with both joined and the app's metadata keys.
     */
    @JvmStatic
    fun createGroupChannel(
        url: String, name: String, coverUrl: String, customType: String, data: String,
        joinedUserIds: List<String>, invitedUserIds: List<String>, metaData: Map<String, String>
    ): GroupChannel {
        val channel = synchronized(this) {
            require(url !in myChannels) { "Channel $url exists" }
            GroupChannel(url, name, coverUrl, customType, data, nextTime()).also { channel ->
                joinedUserIds.forEach { channel.myMemberStates[user(it).userId] = MemberState.JOINED }
                invitedUserIds.forEach { channel.myMemberStates[user(it).userId] = MemberState.INVITED }
                channel.myMetaData.putAll(metaData)
                myChannels[url] = channel
            }
        }
        notify(channel) { it.onChannelChanged(channel) }
        return channel
    }

    @JvmStatic
    @Synchronized
    fun hasChannel(url: String): Boolean = url in myChannels

    /** Makes [userId] a joined member of the channel, from invited or from outside. */
    @JvmStatic
    fun joinChannel(url: String, userId: String) {
        val channel = synchronized(this) { channel(url).also { it.myMemberStates[user(userId).userId] = MemberState.JOINED } }
        notify(channel) { it.onChannelChanged(channel) }
    }

    /** Adds or replaces metadata of the channel. */
    @JvmStatic
    fun updateMetaData(url: String, metaData: Map<String, String>) {
        val channel = synchronized(this) { channel(url).also { it.myMetaData.putAll(metaData) } }
        notify(channel) { it.onChannelChanged(channel) }
    }

    /** A text message of a member, as sent by that member's own client. */
    @JvmStatic
    fun sendUserMessage(
        url: String, senderId: String, text: String, data: String?, customType: String?, metaArrays: Map<String, List<String>>
    ): UserMessage {
        val channel: GroupChannel
        val message = synchronized(this) {
            channel = channel(url)
            UserMessage(url, nextRequestId(), user(senderId), text).also {
                it.data = data ?: ""
                it.customType = customType ?: ""
                it.allMetaArrays = metaArrays.map { (key, values) -> MessageMetaArray(key, values) }
                requireMember(channel, senderId)
                add(channel, it)
            }
        }
        notifyMessage(channel, message)
        return message
    }

    /** While true the server can't be reached by the client's sends: they fail, as on a lost network. */
    @JvmStatic
    @Volatile
    var isRefusingSends = false

    /** Moves the channel's messages, with their read and delivery times, [millis] back: a conversation held earlier. */
    @JvmStatic
    @Synchronized
    fun moveBack(url: String, millis: Long) {
        channel(url).apply {
            myMessages.forEach { it.createdAt -= millis }
            myReadAt.replaceAll { _, time -> time - millis }
            myDeliveredAt.replaceAll { _, time -> time - millis }
        }
    }

    /** [userId] has read every message of the channel. */
    @JvmStatic
    fun markAsRead(url: String, userId: String) {
        val channel = synchronized(this) {
            channel(url).also { channel -> channel.myMessages.lastOrNull()?.let { channel.myReadAt[userId] = it.createdAt } }
        }
        notify(channel) {
            it.onReadStatusUpdated(channel)
            it.onChannelChanged(channel)
        }
    }

    @JvmStatic
    fun setTyping(url: String, userId: String, isTyping: Boolean) {
        val channel = synchronized(this) {
            channel(url).also { if (isTyping) it.myTypingUserIds.add(userId) else it.myTypingUserIds.remove(userId) }
        }
        if (userId != SendbirdChat.currentUser?.userId) notify(channel) { it.onTypingStatusUpdated(channel) }
    }

    /** Shows a user online, or offline since now. */
    @JvmStatic
    @Synchronized
    fun setOnline(userId: String, online: Boolean) {
        user(userId).apply {
            if (!online && connectionStatus == User.ConnectionStatus.ONLINE) lastSeenAt = System.currentTimeMillis()
            connectionStatus = if (online) User.ConnectionStatus.ONLINE else User.ConnectionStatus.OFFLINE
        }
    }

    /** Forgets everything, the client's connection too. */
    @JvmStatic
    @Synchronized
    fun clear() {
        myUsers.clear()
        myAccessTokens.clear()
        myChannels.clear()
        isRefusingSends = false
        SendbirdChat.reset()
    }

    // ---- Client side: what the SDK's calls do ----

    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Runs [work] later on the main thread and hands its result, or its error, to [handler]. */
    internal fun <T> call(handler: ((T?, SendbirdException?) -> Unit)?, work: () -> T) = post {
        val result = try {
            work()
        } catch (e: SendbirdException) {
            handler?.invoke(null, e)
            return@post
        }
        handler?.invoke(result, null)
    }

    @Synchronized
    internal fun nextRequestId(): String = (++myLastRequestId).toString()

    /** Creation times: now, but always after the previous one, so times order the messages. */
    private fun nextTime(): Long = maxOf(System.currentTimeMillis(), myLastTime + 1).also { myLastTime = it }

    @Synchronized
    internal fun user(userId: String): User =
        myUsers[userId] ?: throw SendbirdException("User $userId not found", ERROR_NOT_FOUND)

    @Synchronized
    internal fun channel(url: String): GroupChannel =
        myChannels[url] ?: throw SendbirdException("Channel $url not found", ERROR_NOT_FOUND)

    internal fun requireUser(): User =
        SendbirdChat.currentUser ?: throw SendbirdException("Not connected", ERROR_CONNECTION_REQUIRED)

    /** The current user, a member of [channel], which the store still has. */
    internal fun requireMember(channel: BaseChannel): User = requireUser().also { requireMember(channel, it.userId) }

    @Synchronized
    private fun requireMember(channel: BaseChannel, userId: String) {
        if (myChannels[channel.url] !== channel || (channel as GroupChannel).myMemberStates[userId] == null) {
            throw SendbirdException("Channel ${channel.url} not found for $userId", ERROR_NOT_FOUND)
        }
    }

    @Synchronized
    internal fun connect(userId: String, accessToken: String?): User {
        myAccessTokens[userId]?.let { if (it != accessToken) throw SendbirdException("Wrong access token", ERROR_NOT_AUTHORIZED) }
        val user = myUsers.getOrPut(userId) { User(userId, "", "") }
        user.connectionStatus = User.ConnectionStatus.ONLINE
        myChannels.values.filter { it.myMemberStates[userId] != null }.forEach { channel ->
            channel.myMessages.lastOrNull()?.let { channel.myDeliveredAt[userId] = it.createdAt }
        }
        return user
    }

    @Synchronized
    internal fun disconnect(user: User) {
        user.connectionStatus = User.ConnectionStatus.OFFLINE
        user.lastSeenAt = System.currentTimeMillis()
        myChannels.values.forEach { it.myTypingUserIds.remove(user.userId) }
    }

    @Synchronized
    internal fun updateUser(userId: String, nickname: String?, profileUrl: String?) {
        user(userId).apply {
            nickname?.let { this.nickname = it }
            profileUrl?.let { this.profileUrl = it }
        }
    }

    /** A page of the current user's channels of [customTypes] (all when null), newest activity first. */
    @Synchronized
    internal fun channels(customTypes: List<String>?, offset: Int, limit: Int): List<GroupChannel> {
        val userId = requireUser().userId
        return myChannels.values
            .filter { it.myMemberStates[userId] != null && (customTypes == null || it.customType in customTypes) }
            .sortedByDescending { it.myMessages.lastOrNull()?.createdAt ?: it.createdAt }
            .drop(offset).take(limit)
    }

    /** Sends a pending message of the current user: it is stored, or fails, and [handler] is told. */
    internal fun <T : BaseMessage> send(channel: BaseChannel, message: T, handler: ((T?, SendbirdException?) -> Unit)?) = post {
        try {
            synchronized(this) {
                if (isRefusingSends) throw SendbirdException("The chat server can't be reached", ERROR_CONNECTION_REQUIRED)
                requireMember(channel)
                if (message is FileMessage) message.url = keepFile(message)
                add(channel as GroupChannel, message)
            }
        } catch (e: SendbirdException) {
            message.sendingStatus = SendingStatus.FAILED
            handler?.invoke(message, e)
            return@post
        }
        notify(channel as GroupChannel) { it.onChannelChanged(channel) }
        handler?.invoke(message, null)
    }

    /** Stores a message as sent now: read by its sender, received by the connected client. */
    private fun add(channel: GroupChannel, message: BaseMessage) {
        message.messageId = ++myLastMessageId
        message.createdAt = nextTime()
        message.sendingStatus = SendingStatus.SUCCEEDED
        channel.myMessages.add(message)
        message.sender?.let { channel.myReadAt[it.userId] = message.createdAt }
        SendbirdChat.currentUser?.let { channel.myDeliveredAt[it.userId] = message.createdAt }
    }

    /** A copy of the file of [message] in the app's cache folder, as the file server; its url. */
    private fun keepFile(message: FileMessage): String {
        val source = message.file ?: throw SendbirdException("No file to send", ERROR_INVALID_PARAMETER)
        val folder = File(SendbirdChat.context!!.cacheDir, "chat-files/" + message.requestId)
        val target = File(folder.apply { mkdirs() }, message.name)
        try {
            source.copyTo(target, true)
        } catch (e: Exception) {
            throw SendbirdException("Could not read ${source.path}: $e", ERROR_INVALID_PARAMETER)
        }
        message.file = null
        return Uri.fromFile(target).toString()
    }

    internal fun deleteMessage(channel: BaseChannel, message: BaseMessage) {
        synchronized(this) {
            val me = requireMember(channel)
            val stored = channel.myMessages.firstOrNull { it.messageId == message.messageId && message.messageId != 0L }
                ?: throw SendbirdException("Message ${message.messageId} not found", ERROR_NOT_FOUND)
            if (stored.sender?.userId != me.userId) throw SendbirdException("Not the sender", ERROR_NOT_AUTHORIZED)
            channel.myMessages.remove(stored)
        }
        notify(channel as GroupChannel) {
            it.onMessageDeleted(channel, message.messageId)
            it.onChannelChanged(channel)
        }
    }

    /** The messages around [timestamp] that [params] asks for, as copies; they count as received. */
    @Synchronized
    internal fun messages(channel: BaseChannel, timestamp: Long, params: MessageListParams): List<BaseMessage> {
        val me = requireMember(channel)
        val all = channel.myMessages
        val previous = all.filter { if (params.inclusive) it.createdAt <= timestamp else it.createdAt < timestamp }
            .takeLast(params.previousResultSize)
        val next = all.filter { it.createdAt > timestamp }.take(params.nextResultSize)
        val list = (previous + next).map { it.copy(params.messagePayloadFilter.includeMetaArray) }
        list.lastOrNull()?.let { last ->
            (channel as GroupChannel).myDeliveredAt.merge(me.userId, last.createdAt) { old, new -> maxOf(old, new) }
        }
        return if (params.reverse) list.reversed() else list
    }

    private fun notifyMessage(channel: GroupChannel, message: BaseMessage) = notify(channel) {
        it.onMessageReceived(channel, message.copy(true))
        it.onChannelChanged(channel)
    }

    /** Tells the connected client's channel handlers, on the main thread, if its user is a member. */
    private fun notify(channel: GroupChannel, event: (GroupChannelHandler) -> Unit) {
        val me = SendbirdChat.currentUser ?: return
        if (synchronized(this) { channel.myMemberStates[me.userId] } == null) return
        post {
            if (SendbirdChat.currentUser === me) SendbirdChat.channelHandlers().forEach(event)
        }
    }
}
