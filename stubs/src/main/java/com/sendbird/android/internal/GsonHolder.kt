/* Stand-in for the Sendbird Chat SDK, which is not served: the shared Gson that the in-tree SDK internals (internal/utils) use. */
package com.sendbird.android.internal

import com.google.gson.Gson

internal object GsonHolder {
    val gson: Gson = Gson()
}
