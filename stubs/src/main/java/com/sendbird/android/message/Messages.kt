/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): messages, written from the app's callers; the in-memory store (com.sendbird.android.internal.ChatStore) keeps them. */
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.user.User
import java.io.File

enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

/** A named list of values attached to a message. */
class MessageMetaArray(val key: String, val value: List<String>)

/**
 * A message of a channel. [messageId] is 0 and [createdAt] the send time while it is pending or failed.
 */
abstract class BaseMessage internal constructor(val channelUrl: String, val requestId: String, val sender: User?) {
    var messageId: Long = 0L
        internal set
    var createdAt: Long = System.currentTimeMillis()
        internal set
    var sendingStatus: SendingStatus = SendingStatus.PENDING
        internal set
    open val message: String = ""
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    var allMetaArrays: List<MessageMetaArray> = emptyList()
        internal set

    /** The message as bytes, for [buildFromSerializedData]. */
    fun serialize(): ByteArray = toJson(true).toString().toByteArray(Charsets.UTF_8)

    internal open fun toJson(withMetaArrays: Boolean): JsonObject = JsonObject().apply {
        addProperty("channelUrl", channelUrl)
        addProperty("requestId", requestId)
        sender?.let {
            addProperty("senderId", it.userId)
            addProperty("senderNickname", it.nickname)
            addProperty("senderProfileUrl", it.profileUrl)
        }
        addProperty("messageId", messageId)
        addProperty("createdAt", createdAt)
        addProperty("sendingStatus", sendingStatus.name)
        addProperty("message", message)
        addProperty("data", data)
        addProperty("customType", customType)
        if (withMetaArrays) {
            add("metaArrays", JsonObject().also { arrays ->
                allMetaArrays.forEach { arrays.add(it.key, JsonArray().apply { it.value.forEach(::add) }) }
            })
        }
    }

    /** A copy as a fetch returns it, with the meta arrays only when asked for. */
    internal fun copy(withMetaArrays: Boolean): BaseMessage = fromJson(toJson(withMetaArrays))

    companion object {
        /** The message [serialize] gave; null when the bytes are not one. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? = try {
            data?.let { fromJson(JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject) }
        } catch (e: Exception) {
            null
        }

        private fun fromJson(json: JsonObject): BaseMessage {
            fun text(key: String) = json.get(key)?.asString ?: ""
            val sender = json.get("senderId")?.let { User(it.asString, text("senderNickname"), text("senderProfileUrl")) }
            val message = if (json.has("url")) {
                FileMessage(text("channelUrl"), text("requestId"), sender, text("name"), text("type"), json.get("size").asInt, null)
                    .also { it.url = text("url") }
            } else {
                UserMessage(text("channelUrl"), text("requestId"), sender, text("message"))
            }
            return message.apply {
                messageId = json.get("messageId").asLong
                createdAt = json.get("createdAt").asLong
                sendingStatus = SendingStatus.valueOf(text("sendingStatus"))
                data = text("data")
                customType = text("customType")
                allMetaArrays = json.getAsJsonObject("metaArrays")?.entrySet()
                    ?.map { (key, values) -> MessageMetaArray(key, values.asJsonArray.map { it.asString }) } ?: emptyList()
            }
        }
    }
}

/** A text message. */
class UserMessage internal constructor(channelUrl: String, requestId: String, sender: User?, override val message: String) :
    BaseMessage(channelUrl, requestId, sender)

/**
 * A file message: [type] is the MIME type, [url] where the stored file is read ("" until it is stored).
 */
class FileMessage internal constructor(
    channelUrl: String, requestId: String, sender: User?,
    val name: String, val type: String, val size: Int,
    /** The file being sent, kept for a resend while the message is pending or failed. */
    internal var file: File?
) : BaseMessage(channelUrl, requestId, sender) {
    var url: String = ""
        internal set

    override fun toJson(withMetaArrays: Boolean): JsonObject = super.toJson(withMetaArrays).apply {
        addProperty("name", name)
        addProperty("type", type)
        addProperty("size", size)
        addProperty("url", url)
    }
}
