/*
 * Supplies shared typed access to any nullable SharedPreferences. Implementers only provide
 * preferences. Each method reads it once and quietly does nothing, or returns null, while it is
 * null.
 */
package com.sendbird.android.internal.pref

import android.content.SharedPreferences

internal interface BasePrefs {
    private fun logIfRunningInMain() {
    }
    val preferences: SharedPreferences?

    fun clearAll() {
        logIfRunningInMain()
        // apply() updates memory right away and writes to disk in the background, so a read
        // straight after this sees the cleared state.
        preferences?.edit()?.clear()?.apply()
    }

    fun remove(key: String) {
        logIfRunningInMain()
        preferences?.let { pref ->
            if (pref.contains(key)) {
                pref.edit().remove(key).apply()
            }
        }
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain()
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getString(key: String): String? {
        logIfRunningInMain()
        // Returns null both when the store is not loaded and when the key is absent. The ""
        // default is never returned because contains has already confirmed the key.
        return preferences?.let { pref ->
            if (pref.contains(key)) {
                pref.getString(key, "")
            } else {
                null
            }
        }
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain()
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun getLong(key: String): Long? {
        logIfRunningInMain()
        // Like getString, 0L is never produced for an absent key, so a stored 0 and a missing
        // value stay distinct.
        return preferences?.let { pref ->
            if (pref.contains(key)) {
                pref.getLong(key, 0L)
            } else {
                null
            }
        }
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain()
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun getInt(key: String): Int? {
        logIfRunningInMain()
        return preferences?.let { pref ->
            logIfRunningInMain()
            if (pref.contains(key)) {
                pref.getInt(key, 0)
            } else {
                null
            }
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain()
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain()
        // A stored false comes back as false, but an absent key gives null.
        return preferences?.let { pref ->
            if (pref.contains(key)) {
                pref.getBoolean(key, false)
            } else {
                null
            }
        }
    }
}
