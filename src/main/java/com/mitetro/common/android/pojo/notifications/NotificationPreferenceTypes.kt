/*
 * Lists the notification delivery channels, each carrying its channel name as a string.
 */
package com.mitetro.common.android.pojo.notifications

enum class NotificationPreferenceTypes(val channel: String) {
    EMAIL("EMAIL"),
    PUSH("PUSH"),
    SMS("SMS");
}
