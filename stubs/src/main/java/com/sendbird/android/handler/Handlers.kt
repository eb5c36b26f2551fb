/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): its callback types, written from the app's callers. Every callback runs on the main thread. */
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

/** Told of the current user's connection: see SendbirdChat.addConnectionHandler. */
interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

/** The result of SendbirdChat.init. */
interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

/** One page of a channel list query; the list is null when e is set. */
fun interface GroupChannelsCallbackHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

/**
 * Events of the current user's channels, caused by other users or by the server; see
 * SendbirdChat.addChannelHandler. The current user's own sends come back through their send handler only.
 */
abstract class GroupChannelHandler {
    abstract fun onMessageReceived(channel: GroupChannel, message: BaseMessage)
    open fun onMessageDeleted(channel: GroupChannel, messageId: Long) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    /** The channel's properties, members, metadata, last message or unread count changed. */
    open fun onChannelChanged(channel: GroupChannel) {}
}
