/*
 * Answers whether runtime permissions are held, picking the permission to check by Android
 * version, and starts requests when they are not. The has* and check* calls only read the grant
 * state through isGranted. The handle* calls read it first and then launch a request, so the level
 * they return is the one from before the user answers, and the launcher's callback must act on the
 * new grant. isGrantedAll reads a map of permission names to grant results.
 */
package com.mitetro.common.android.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks. The handle* calls return the current level and, when it is not
 * FULL, ask for the permission through the given launcher, whose callback continues the flow.
 */
class PermissionUtils {

    companion object {

        fun hasCameraAccessPermission(context: Context): Boolean {
            return isGranted(context, Manifest.permission.CAMERA)
        }

        /**
         * Writing to shared storage needs the permission only up to Android 9 (P).
         */
        fun hasWriteExternalStoragePermission(context: Context): Boolean {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.P || isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        fun isGrantedAll(results: Map<String, Boolean>): Boolean {
            // An empty map gives false, where all() alone would give true on an empty collection;
            // {CAMERA=true, RECORD_AUDIO=false} gives false.
            return results.isNotEmpty() && results.values.all { it }
        }

        fun checkImageMediaPermission(context: Context): MediaPermissionLevel {
            // Branches are tried in order. From Android 13 the full READ_MEDIA_IMAGES grant wins.
            // From 14, holding only the user-selected grant gives LIMITED. Before 13,
            // READ_EXTERNAL_STORAGE decides. E.g. on 14 with only READ_MEDIA_VISUAL_USER_SELECTED
            // granted, the first branch fails and the second gives LIMITED.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isGranted(context, Manifest.permission.READ_MEDIA_IMAGES) -> MediaPermissionLevel.FULL
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        && isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> MediaPermissionLevel.LIMITED
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) -> MediaPermissionLevel.FULL
                else -> MediaPermissionLevel.DENIED
            }
        }

        fun handleImageMediaPermission(context: Context, launcher: ActivityResultLauncher<Array<String>>): MediaPermissionLevel {
            val level = checkImageMediaPermission(context)
            // LIMITED counts as not enough here, so the request is launched for it as well as for
            // DENIED.
            if (level != MediaPermissionLevel.FULL) {
                launcher.launch(when {
                    // From Android 14 both media permissions are asked for together; this branch
                    // must come before the Android 13 one, which 14 also satisfies.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                })
            }
            return level
        }

        /**
         * Documents are picked through the system picker, which needs no permission from Android
         * 13 (TIRAMISU) on.
         */
        fun handleExternalStoragePermission(context: Context, launcher: ActivityResultLauncher<String>): MediaPermissionLevel {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return MediaPermissionLevel.FULL
            }
            // DENIED is returned while the request is still pending, even if the user then grants
            // it.
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            return MediaPermissionLevel.DENIED
        }

        /**
         * Asks for the notification permission (Android 13 and later) when it is not held.
         */
        fun handlePostNotificationPermission(context: Context, launcher: ActivityResultLauncher<String>) {
            // Below Android 13 nothing is launched, as POST_NOTIFICATIONS is not a runtime
            // permission there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        private fun isGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
