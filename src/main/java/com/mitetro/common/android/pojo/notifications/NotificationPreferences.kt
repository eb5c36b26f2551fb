/*
 * Wraps a list of per-channel notification settings; each setting's enabled flag can be changed
 * after creation.
 */
package com.mitetro.common.android.pojo.notifications

data class NotificationPreferences(val preferences: List<NotificationPreference>) {
    data class NotificationPreference(val id: Int, val channel: String, var isEnabled: Boolean)
}
