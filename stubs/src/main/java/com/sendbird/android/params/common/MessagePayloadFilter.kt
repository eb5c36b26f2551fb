/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): what fetched messages carry, written from the app's callers. */
package com.sendbird.android.params.common

class MessagePayloadFilter {
    /** Fetched messages carry their meta arrays only when set. */
    var includeMetaArray: Boolean = false
}
