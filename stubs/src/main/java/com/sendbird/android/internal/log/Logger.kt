/* Stand-in for the Sendbird Chat SDK, which is not served: the log that the in-tree SDK internals (internal/utils) write to. */
package com.sendbird.android.internal.log

import android.util.Log

internal object Logger {
    /** A developer's detail, at debug level. */
    fun dev(message: String) {
        Log.d("SendbirdChat", message)
    }
}
