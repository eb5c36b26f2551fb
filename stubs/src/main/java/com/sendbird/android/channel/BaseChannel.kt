/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): a channel, written from the app's callers; its state lives in the in-memory store (com.sendbird.android.internal.ChatStore). */
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.ChatStore
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import java.net.URLConnection

/**
 * One channel as the store keeps it: there is one object per url, so it always shows the current state.
 * Calls that reach the store answer later, on the main thread.
 */
abstract class BaseChannel internal constructor(
    val url: String, name: String, coverUrl: String, customType: String, data: String, val createdAt: Long
) {
    var name: String = name
        internal set
    var coverUrl: String = coverUrl
        internal set
    var customType: String = customType
        internal set
    var data: String = data
        internal set
    internal val myMetaData = LinkedHashMap<String, String>()
    /** Sent messages, oldest first. */
    internal val myMessages = ArrayList<BaseMessage>()

    /** The channel's metadata as the store holds it now. */
    val cachedMetaData: Map<String, String>
        get() = synchronized(ChatStore) { LinkedHashMap(myMetaData) }

    fun getAllMetaData(handler: (Map<String, String>?, SendbirdException?) -> Unit) =
        ChatStore.call(handler) { ChatStore.requireMember(this); cachedMetaData }

    fun getMetaData(keys: List<String>, handler: (Map<String, String>?, SendbirdException?) -> Unit) =
        ChatStore.call(handler) { ChatStore.requireMember(this); cachedMetaData.filterKeys { it in keys } }

    /** Returns the pending message; the handler gets it sent, or failed with the error. */
    fun sendUserMessage(params: UserMessageCreateParams, handler: ((UserMessage?, SendbirdException?) -> Unit)?): UserMessage =
        UserMessage(url, ChatStore.nextRequestId(), SendbirdChat.currentUser, params.message).also {
            it.data = params.data ?: ""
            ChatStore.send(this, it, handler)
        }

    /** As [sendUserMessage]; the store keeps a copy of the file and the sent message's url reads it. */
    fun sendFileMessage(params: FileMessageCreateParams, handler: ((FileMessage?, SendbirdException?) -> Unit)?): FileMessage {
        val name = params.fileName ?: params.file.name
        val type = params.mimeType ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        return FileMessage(url, ChatStore.nextRequestId(), SendbirdChat.currentUser, name, type, params.file.length().toInt(), params.file)
            .also {
                it.data = params.data ?: ""
                ChatStore.send(this, it, handler)
            }
    }

    /** Sends a failed or canceled message again. */
    fun <T : BaseMessage> resendMessage(message: T, handler: ((T?, SendbirdException?) -> Unit)?): T = message.also {
        if (it.sendingStatus == SendingStatus.FAILED || it.sendingStatus == SendingStatus.CANCELED) {
            it.sendingStatus = SendingStatus.PENDING
            ChatStore.send(this, it, handler)
        } else {
            ChatStore.call(handler) { throw SendbirdException("Only a failed message is sent again", ChatStore.ERROR_INVALID_PARAMETER) }
        }
    }

    /** Deletes a sent message of the current user. */
    fun deleteMessage(message: BaseMessage, handler: ((SendbirdException?) -> Unit)?) =
        ChatStore.call({ _: Unit?, e -> handler?.invoke(e) }) { ChatStore.deleteMessage(this, message) }

    /** The messages around [timestamp] that [params] asks for; Long.MAX_VALUE gives the newest. */
    fun getMessagesByTimestamp(timestamp: Long, params: MessageListParams, handler: (List<BaseMessage>?, SendbirdException?) -> Unit) =
        ChatStore.call(handler) { ChatStore.messages(this, timestamp, params) }
}
