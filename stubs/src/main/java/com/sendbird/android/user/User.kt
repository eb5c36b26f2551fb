/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): users and channel members, written from the app's callers. */
package com.sendbird.android.user

/**
 * A chat user as the in-memory store (com.sendbird.android.internal.ChatStore) keeps it.
 */
open class User internal constructor(val userId: String, nickname: String, profileUrl: String) {
    var nickname: String = nickname
        internal set
    var profileUrl: String = profileUrl
        internal set
    var connectionStatus: ConnectionStatus = ConnectionStatus.OFFLINE
        internal set
    /** When the user last went offline; 0 while never seen. */
    var lastSeenAt: Long = 0L
        internal set

    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }
}

/**
 * A user as a member of one channel: a copy of the user's state at the time it was read, with the member state.
 */
class Member internal constructor(user: User, val memberState: MemberState) : User(user.userId, user.nickname, user.profileUrl) {
    init {
        connectionStatus = user.connectionStatus
        lastSeenAt = user.lastSeenAt
    }
}

enum class MemberState { NONE, INVITED, JOINED }
