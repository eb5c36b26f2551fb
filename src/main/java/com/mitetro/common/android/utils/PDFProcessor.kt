package com.mitetro.common.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prepares picked PDFs for upload: each one is copied into the cache and its first page is drawn
 * into a PNG of the given width beside it.
 */
class PDFProcessor(val context: Context) {

    /**
     * Emits, in order, a pair of the PNG of its first page and the copied PDF for each uri. Stops
     * early when the owner is destroyed; any failure fails the whole list.
     */
    fun processPDFToUpload(pdfUris: List<String>, width: Int, owner: LifecycleOwner): Single<List<Pair<File, File>>> {
        return Single.create { emitter ->
            val files = mutableListOf<Pair<File, File>>()
            for (uriString in pdfUris) {
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    break
                }
                val uri = Uri.parse(uriString)
                val name = File(FileUtils.getFileName(context, uri) ?: System.currentTimeMillis().toString()).name.removeSuffix(".pdf")
                val pdf = File(context.cacheDir, "$name.pdf")
                val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
                input.use { FileOutputStream(pdf).use { output -> it.copyTo(output) } }
                files.add(Pair(renderFirstPage(pdf, File(context.cacheDir, "$name.png"), width), pdf))
            }
            emitter.onSuccess(files)
        }
    }

    private fun renderFirstPage(pdf: File, target: File, width: Int): File {
        PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            renderer.openPage(0).use { page ->
                val bitmap = Bitmap.createBitmap(width, page.height * width / page.width, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        return target
    }
}
