/*
 * Wraps a private SharedPreferences file that is opened lazily on first use. It records when
 * device tokens were last deleted and removes the stored token entries.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences("com.sendbird.sdk.messaging.preference", Context.MODE_PRIVATE)
    }

    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(v) { preferences.edit().putLong("device_token_last_deleted_at", v).apply() }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        val editor: SharedPreferences.Editor = preferences.edit()
        // Removes each entry keyed by a PushTokenType value in one editor and then applies it
        // once.
        PushTokenType.values().forEach { editor.remove(it.value) }
        editor.apply()
    }

    @Synchronized
    internal fun clearAll() = preferences.edit().clear().apply()
}
