/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): its errors, written from the app's callers. */
package com.sendbird.android.exception

/**
 * An error of a chat call; [code] tells the kind (see com.sendbird.android.internal.ChatStore).
 */
open class SendbirdException(message: String?, val code: Int) : Exception(message)

/**
 * Thrown when stored JSON lacks a value of the expected type.
 */
class SendbirdMalformedDataException(message: String) : RuntimeException(message)
