/*
 * Turns image URI strings into files through a deferred Single. On subscription, each string is
 * parsed and named by getFileName, then passed with maxWidth to FileUtils.getReduceBitmapFile, in
 * input order.
 */
package com.mitetro.common.android.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import io.reactivex.Single
import java.io.File

class ImageProcessor(val context: Context) {

    fun getImageSizeProcessor( imagePaths: List<String>, maxWidth: Int): Single<List<File>> {
        // Runs on the subscribing thread. One success emits the whole list, and an exception
        // thrown inside is delivered as an error.
        return Single.create { emitter ->
            val listOfFile:MutableList<File> = mutableListOf()
            imagePaths.forEach { uriString->
                val uri = Uri.parse(uriString)
                val fileName = getFileName(uri)
                val file = FileUtils.getReduceBitmapFile( context,fileName, uri, maxWidth)
                listOfFile.add(file)
            }
            emitter.onSuccess(listOfFile)
        }
    }

    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            // Fallback for a non-content URI or a missing name is the last path segment, so
            // /a/b/photo.jpg gives photo.jpg.
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result
    }
}
