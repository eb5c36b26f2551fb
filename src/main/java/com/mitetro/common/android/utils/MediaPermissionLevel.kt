package com.mitetro.common.android.utils

/**
 * How much of the device's media the app may read: all of it, only what the user selected
 * (Android 14 and later), or none.
 */
enum class MediaPermissionLevel {
    FULL,
    LIMITED,
    DENIED
}
