/* Stand-in for the Sendbird Chat SDK, which is not served: its repackaged OkHttp request body, which only the in-tree SDK internals use, as the served OkHttp's class. */
package com.sendbird.android.shadow.okhttp3

typealias RequestBody = okhttp3.RequestBody
