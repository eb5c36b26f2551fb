package com.mitetro.common.android.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

/**
 * Intents to other apps: the dialer, a PDF viewer and the camera.
 */
object IntentUtils {

    fun getDialerIntent(phoneNumber: String?): Intent {
        return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    }

    @JvmStatic
    fun openDialer(phoneNumber: String, fragment: Fragment) {
        fragment.startActivity(getDialerIntent(phoneNumber))
    }

    /**
     * Opens the PDF at the url in an app that shows PDFs, else in any app that opens the url.
     */
    fun openExternalPDF(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(if (hasIntent(context, intent)) intent else Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app opens it
        }
    }

    /**
     * A camera intent that saves the picture to the uri.
     */
    fun getCameraIntent(context: Context, uri: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    fun hasIntent(context: Context, intent: Intent): Boolean {
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }
}
