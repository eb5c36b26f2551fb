/*
 * Holds the local-cache settings in an asynchronously loaded SharedPreferences object, initialised
 * in the same way as the other lifecycle stores. Adds a full wipe that keeps a single key and a
 * removal of the channel sync keys.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.submitOnce

@SuppressWarnings("TooManyFunctions")
internal object LocalCachePrefs : BasePrefs {

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

    private var pref: SharedPreferences? = null

    // Stays null until the asynchronous init has loaded the preferences.
    override val preferences: SharedPreferences?
        @Synchronized get() = pref

    @Synchronized
    fun init(context: Context) = true.also {
        if (pref != null) return@also
        submitOnce(NamedExecutors, "lcp_init") {
            synchronized(this) {
                pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, 0)
            }
        }
    }

    fun clearAllLocalCachePrefs() {
        // The timestamp is read before clearing and put back afterwards. For example, a stored
        // 1700 leaves the file holding only KEY_CHANGELOG_BASE_TS=1700, and if the key is absent
        // the file ends up empty.
        val migratingValue = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()
        // Both edits use apply(), which updates memory in order, so this put lands after the
        // clear.
        migratingValue?.let { putLong("KEY_CHANGELOG_BASE_TS", it) }
    }

    fun removeChannelSyncData() {
        // Each remove is a separate edit, and keys that are absent are skipped.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")

        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")

        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
