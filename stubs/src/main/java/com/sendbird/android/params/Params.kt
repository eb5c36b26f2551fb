/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): the parameters of its calls, written from the app's callers. */
package com.sendbird.android.params

import com.sendbird.android.params.common.MessagePayloadFilter
import java.io.File

/** A text message to send: BaseChannel.sendUserMessage. */
class UserMessageCreateParams(var message: String) {
    var data: String? = null
}

/** A file to send: BaseChannel.sendFileMessage; name and MIME type default from the file. */
class FileMessageCreateParams(var file: File) {
    var fileName: String? = null
    var mimeType: String? = null
    var data: String? = null
}

/**
 * Which messages BaseChannel.getMessagesByTimestamp returns around its timestamp: up to [previousResultSize] older
 * ones (at the timestamp too when [inclusive]) and up to [nextResultSize] newer ones, oldest first unless [reverse].
 */
class MessageListParams {
    var previousResultSize: Int = 20
    var nextResultSize: Int = 0
    var inclusive: Boolean = false
    var reverse: Boolean = false
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}

/** The current user's channels a GroupChannelListQuery lists, [limit] a page. */
class GroupChannelListQueryParams {
    /** Only channels of these custom types; all when null. */
    var customTypesFilter: List<String>? = null
    var limit: Int = 20
}
