/*
 * Keeps one app-wide SharedPreferences store that is loaded asynchronously. init hands the load to
 * submitOnce, and until pref is set every BasePrefs read returns null and every write does
 * nothing.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.submitOnce

@SuppressWarnings("TooManyFunctions")
internal object AppLifecyclePrefs : BasePrefs {

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    private var pref: SharedPreferences? = null

    // Stays null until the asynchronous init has loaded the preferences.
    override val preferences: SharedPreferences?
        @Synchronized get() = pref

    @Synchronized
    fun init(context: Context) = true.also {
        if (pref != null) return@also
        submitOnce(NamedExecutors, "alcp_init") {
            // Inside the lambda, this is still the object, so this assignment takes the same lock
            // as init and the preferences getter.
            synchronized(this) {
                pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, 0)
            }
        }
    }

    fun migrateFromLocalCachePrefs() {
        // Copies a key only when LocalCachePrefs has it, so a missing key leaves the old value
        // here as it was. The puts name AppLifecyclePrefs explicitly because inside run an
        // unqualified putString would resolve to LocalCachePrefs.
        LocalCachePrefs.run {
            getString("KEY_CURRENT_APPID")?.let { AppLifecyclePrefs.putString("KEY_CURRENT_APPID", it) }
            getBoolean("KEY_SQLCIPHER_ENABLED")?.let { AppLifecyclePrefs.putBoolean("KEY_SQLCIPHER_ENABLED", it) }
            getString("KEY_CURRENT_API_HOST")?.let { AppLifecyclePrefs.putString("KEY_CURRENT_API_HOST", it) }
        }
    }
}
