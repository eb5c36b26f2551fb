/*
 * Keeps a user-lifecycle SharedPreferences store, loaded asynchronously through submitOnce. Until
 * pref is assigned, BasePrefs reads give null and writes are dropped.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.submitOnce

@SuppressWarnings("TooManyFunctions")
internal object UserLifecyclePrefs : BasePrefs {

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    private var pref: SharedPreferences? = null

    // Stays null until the asynchronous init has loaded the preferences.
    override val preferences: SharedPreferences?
        @Synchronized get() = pref

    @Synchronized
    fun init(context: Context) = true.also {
        if (pref != null) return@also
        submitOnce(NamedExecutors, "ulcp_init") {
            synchronized(this) {
                pref = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, 0)
            }
        }
    }
}
