/*
 * Extension helpers that read a custom message type from a Sendbird message's meta arrays or its
 * JSON data, and wrap messages as OverridableBaseMessage through an empty anonymous subclass.
 */
package com.mitetro.common.android.ui.messagecentrebird

import com.google.gson.Gson
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.sendbird.android.message.BaseMessage

private const val CUSTOM_MESSAGE_TYPE_KEY = "messageType"

fun BaseMessage.getMetaData(key: String): String? {
    // Takes the first meta array whose key matches and returns its first value; null when nothing
    // matches or the matching array is empty.
    return allMetaArrays.firstOrNull { metaData -> metaData.key == key }?.value?.firstOrNull()
}

fun BaseMessage.getMetaCustomType(): String? = this.getMetaData(CUSTOM_MESSAGE_TYPE_KEY)

fun BaseMessage.getCustomTypeFromData(): String? {
    val dataAsMap = Gson().fromJson(this.data, Map::class.java) ?: return null
    // The messageType value is cut at its first dot, so "job.update" yields "job"; a missing key
    // gives null.
    return dataAsMap[CUSTOM_MESSAGE_TYPE_KEY]?.toString()?.split(".")?.get(0)
}

fun BaseMessage.toOverridableBaseMessage(): OverridableBaseMessage {
    return object : OverridableBaseMessage(this) {}
}

fun List<BaseMessage>.toOverridableMessages(): List<OverridableBaseMessage> {
    return this.map { it.toOverridableBaseMessage() }
}
