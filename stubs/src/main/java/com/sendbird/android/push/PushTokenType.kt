/* Stand-in for the Sendbird Chat SDK, which is not served: the push token kinds, written from the in-tree DeviceTokenCachePrefs (value is the preference key of that kind's token). */
package com.sendbird.android.push

enum class PushTokenType(val value: String) { FCM("push_token_fcm") }
