/*
 * Extension helpers that work out who is who in a Sendbird group channel. Consumer and tradie ids
 * come from the channel's cached metadata, either from keys shaped "<id>-consumer" or
 * "<id>-tradie" or from the JSON under "info". When those are absent, they fall back to the app
 * role and the first member who is not the signed-in user. getOtherParty ties these together by
 * channel type and role.
 */
package com.mitetro.common.android.ui.messagecentrebird

import com.mitetro.common.android.AppRole
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.utils.StringUtils
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User

const val CHANNEL_METADATA_CONSUMER_SUFFIX = "-consumer"
const val CHANNEL_METADATA_TRADIE_SUFFIX = "-tradie"
const val CHANNEL_METADATA_INFO = "info"
const val CHANNEL_METADATA_INFO_INIT_TRADIE = "initTradie"
const val CHANNEL_METADATA_INFO_INIT_CONSUMER = "initConsumer"
const val CHANNEL_METADATA_ASSIGNMENT_IDS = "assignment_ids"
const val SUPPORT_CHANNEL_CUSTOM_TYPE = "Support"

fun GroupChannel.getNickname(): String {
    return this.getFirstMember()?.nickname ?: ""
}

fun GroupChannel.getFirstMember(): Member? {
    // If no user is signed in, the comparison is against null, so the channel's first member is
    // returned.
    return this.members.firstOrNull { member -> member.userId != SendbirdChat.getCurrentUser()?.userId }
}

fun GroupChannel.isSupportChannel(): Boolean = customType == SUPPORT_CHANNEL_CUSTOM_TYPE

fun GroupChannel.getConsumerId(channelMetadata: Map<String, String>): Int {
    // The return inside the lambda leaves getConsumerId itself because firstNotNullOfOrNull is
    // inline, so the first matching key in iteration order wins; "42-consumer" gives 42. No match
    // gives 0, and a non-numeric prefix makes toInt throw.
    return channelMetadata.firstNotNullOfOrNull { entry ->
        if (entry.key.endsWith(CHANNEL_METADATA_CONSUMER_SUFFIX)) {
            val consumerName = entry.key.substring(0, entry.key.indexOf(CHANNEL_METADATA_CONSUMER_SUFFIX))
            return consumerName.toInt()
        } else null
    } ?: 0
}

fun GroupChannel.getTradieId(channelMetadata: Map<String, String>): Int {
    // Same parsing as getConsumerId with the "-tradie" suffix, so "7-tradie" gives 7.
    return channelMetadata.firstNotNullOfOrNull { entry ->
        if (entry.key.endsWith(CHANNEL_METADATA_TRADIE_SUFFIX)) {
            val tradieName = entry.key.substring(0, entry.key.indexOf(CHANNEL_METADATA_TRADIE_SUFFIX))
            return tradieName.toInt()
        } else null
    } ?: 0
}

fun GroupChannel.getDefaultTradie(): String? {
    val tradieId = this.getTradieId(cachedMetaData)
    // 0 means the metadata has no tradie key; a tradie app then takes the signed-in user, and any
    // other role takes the first other member.
    return if (tradieId == 0) {
        if (ApplicationRegistry.getTheAppRole() == AppRole.TRADIE) {
            SendbirdChat.getCurrentUser()?.userId
        } else {
            this.getFirstMember()?.userId
        }
    } else tradieId.toString()
}

fun GroupChannel.getDefaultConsumer(): String? {
    val consumerId = this.getConsumerId(cachedMetaData)
    // Mirror of getDefaultTradie: a consumer app takes the signed-in user when no consumer key is
    // present.
    return if (consumerId == 0) {
        if (ApplicationRegistry.getTheAppRole() == AppRole.CONSUMER) {
            SendbirdChat.getCurrentUser()?.userId
        } else {
            this.getFirstMember()?.userId
        }
    } else consumerId.toString()
}

fun GroupChannel.needRefreshJoinState(): Boolean {
    return this.members.any { it.memberState == MemberState.INVITED }
}

fun GroupChannel.getInitTradie(): String? {
    // Any failure while parsing "info" or reading the key is swallowed and gives null, so callers
    // fall back to the metadata-derived default.
    return try {
        cachedMetaData[CHANNEL_METADATA_INFO]?.let {
            StringUtils.getJsonObject(it)?.getString(CHANNEL_METADATA_INFO_INIT_TRADIE)
        }
    } catch (ignore: Exception) {
        null
    }
}

fun GroupChannel.getInitConsumer(): String? {
    return try {
        cachedMetaData[CHANNEL_METADATA_INFO]?.let {
            StringUtils.getJsonObject(it)?.getString(CHANNEL_METADATA_INFO_INIT_CONSUMER)
        }
    } catch (ignore: Exception) {
        null
    }
}

// Prefers an online non-consumer member, then the one seen most recently.
fun GroupChannel.getLatestOnlineTradie(): Member? {
    // The consumer is taken from "info" first, then from the metadata keys or the role; every
    // other member counts as a tradie candidate.
    val consumerId = this.getInitConsumer() ?: this.getDefaultConsumer()
    return this.members.filter { member ->
        member.userId != consumerId
    }.filter {
        it.connectionStatus == User.ConnectionStatus.ONLINE
    }.firstOrNull() ?: this.members.filter { member ->
        member.userId != consumerId
    }.maxByOrNull {
        // Highest lastSeenAt among non-consumer members; when there are none, the first member
        // other than the signed-in user is returned.
        it.lastSeenAt
    } ?: this.getFirstMember()
}

fun GroupChannel.getConsumer(): Member? {
    val consumerId = this.getInitConsumer() ?: this.getDefaultConsumer()
    return this.members.firstOrNull { member ->
        member.userId == consumerId
    }
}

fun GroupChannel.getTradie(): Member? {
    val tradieId = this.getInitTradie() ?: this.getDefaultTradie()
    return this.members.firstOrNull { member ->
        member.userId == tradieId
    }
}

fun GroupChannel.getOtherParty(): Member? {
    return if (this.isSupportChannel()) {
        this.getFirstMember()
    } else {
        when (ApplicationRegistry.getTheAppRole()) {
            AppRole.CONSUMER -> this.getLatestOnlineTradie()
            AppRole.TRADIE -> this.getConsumer()
        }
    }
}
