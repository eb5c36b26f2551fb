package com.mitetro.common.android.ui.messagecentrebird.base

import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.sendbird.android.user.User

/**
 * A [SendbirdConnectionStatus] is a data class necessary to know
 * the [User]'s connection state [ReadyStatus].
 *
 * Example :
 * 1 - When [User] is connected with a success, [user] != null AND [status] == [ReadyStatus.READY]
 * 2 - When [User] is in connection with an error, [user] == null AND [status] = [ReadyStatus.ERROR]
 *
 */

data class SendbirdConnectionStatus(
  val user: User?,
  val status: ReadyStatus
)
