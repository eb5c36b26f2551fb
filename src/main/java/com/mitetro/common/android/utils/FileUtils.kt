package com.mitetro.common.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.mitetro.common.android.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * File helpers for pictures: new camera files, shrinking an image to a width, naming and
 * downloading files.
 */
object FileUtils {

    /**
     * A new, empty file in the app's pictures directory, named from the prefix, the time and the
     * extension, e.g. picture_1700000000000.jpg.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getOutputMediaFile(context: Context?, prefix: String, extension: String): File {
        val directory = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException("No pictures directory")
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Cannot create $directory")
        }
        val file = File(directory, prefix + "_" + System.currentTimeMillis() + extension)
        file.createNewFile()
        return file
    }

    /**
     * The content uri (through the app's file provider) of a new picture file for the camera.
     */
    @Throws(IOException::class)
    fun createPictureImageUri(context: Context): Uri {
        return FileProvider.getUriForFile(context, context.getString(R.string.file_provider), getOutputMediaFile(context, "picture", ".jpg"))
    }

    /**
     * The image at the uri, scaled down (never up) to the given width, keeping its proportions.
     */
    @Throws(IOException::class)
    fun reduceBitmapSize(context: Context?, uri: Uri, width: Int): Bitmap {
        val resolver = (context ?: throw IOException("No context")).contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= width) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot read image $uri")
        if (bitmap.width <= width) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, true)
    }

    /**
     * The image at the uri shrunk to the width and saved as a JPEG in the cache directory under
     * the given name's last part, so that a provider's name can't lead out of it (or the time when there is none).
     */
    @Throws(IOException::class)
    fun getReduceBitmapFile(context: Context, fileName: String?, uri: Uri, width: Int): File {
        val file = File(context.cacheDir, fileName?.let { File(it).name } ?: System.currentTimeMillis().toString() + ".jpg")
        FileOutputStream(file).use { reduceBitmapSize(context, uri, width).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * The display name of a content uri, else the last segment of its path.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) {
                    return it.getString(0)
                }
            }
        }
        return uri.lastPathSegment
    }

    /**
     * Downloads the url into the directory under the given name and returns the file.
     */
    @Throws(IOException::class)
    fun downloadFile(url: String, directory: File, name: String): File {
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Cannot create $directory")
        }
        val file = File(directory, name)
        URL(url).openStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }
}
