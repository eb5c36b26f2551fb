/*
 * Loads, scales, rotates and masks bitmaps, and picks a fallback colour from the first letter of a
 * string. The scaling and rotation helpers build a new bitmap and recycle the input whenever the
 * platform returns a different object, so callers must use only the returned bitmap afterwards.
 * convertExifOrientationToDegrees turns an EXIF orientation code into an angle that can be passed
 * straight to rotate. getRoundedCornerBitmap paints an opaque mask and draws the source through
 * it, and getDefaultBackgroundColor sorts the first letter into one of five colour resources.
 */
package com.mitetro.common.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.util.Log

import androidx.core.content.ContextCompat

import com.mitetro.common.android.R
import com.mitetro.common.android.services.ErrorReportingMgr

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object ImageUtils {
    /**
     * Angles in degrees returned by convertExifOrientationToDegrees; rotate treats DEGREES_0 as
     * "leave unchanged".
     */
    private val DEGREES_0 = 0
    private val DEGREES_90 = 90
    private val DEGREES_180 = 180
    private val DEGREES_270 = 270

    @Throws(FileNotFoundException::class)
    fun scaleImageOnWidth(image: File, newWidth: Int): Bitmap {
        // use closes the stream once decoding finishes, even if decoding throws.
        val bm = FileInputStream(image).use { BitmapFactory.decodeStream(it) }

        return scaleImageOnWidth(bm, newWidth)
    }

    @JvmStatic
    fun scaleImageOnLongestLength(bmOriginal: Bitmap, targetLength: Int): Bitmap {
        val width = bmOriginal.width
        val height = bmOriginal.height

        // The longest side is scaled to targetLength and the other side keeps the aspect ratio,
        // e.g. 4000x3000 with target 1000 gives scaleFactor 4.0 and a 1000x750 result; toInt
        // truncates any fractional pixel.
        val maxLength = Math.max(width, height).toDouble()
        val scaleFactor = maxLength / targetLength

        val newWidth = (width / scaleFactor).toInt()
        val newHeight = (height / scaleFactor).toInt()

        // Filtering is off here, so the result is sampled without smoothing, unlike
        // scaleImageOnWidth.
        val bm = Bitmap.createScaledBitmap(bmOriginal, newWidth, newHeight, false)
        // createScaledBitmap can return the same instance when the size is unchanged, and
        // recycling it then would destroy the result.
        if (bmOriginal != bm) {
            bmOriginal.recycle()
        }

        return bm
    }

    fun scaleImageOnWidth(bmOriginal: Bitmap, newWidth: Int): Bitmap {
        var width = bmOriginal.width.toDouble()
        var height = bmOriginal.height.toDouble()
        // The height follows the original ratio, e.g. 800x600 scaled to width 400 gives sc 0.75
        // and height 300.
        val sc = height / width
        width = newWidth.toDouble()
        height = width * sc
        val bm = Bitmap.createScaledBitmap(bmOriginal, newWidth, height.toInt(), true)
        if (bmOriginal != bm) {
            bmOriginal.recycle()
        }

        return bm
    }

    @JvmStatic
    fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? {
        var bitmap = bitmap

        // A zero angle or a null bitmap returns the input untouched.
        if (degrees != DEGREES_0 && bitmap != null) {
            val m = Matrix()
            // The pivot is the centre, and createBitmap sizes the output to the rotated bounds, so
            // 90 degrees on 400x300 yields 300x400.
            m.setRotate(degrees.toFloat(), bitmap.getWidth() / 2.toFloat(), bitmap.getHeight() / 2.toFloat())

            try {
                val converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true)
                // The input is recycled only when a new bitmap was produced.
                if (bitmap != converted) {
                    bitmap.recycle()
                    bitmap = converted
                }
            } catch (ex: OutOfMemoryError) {
                // We have no memory to rotate. Return the original bitmap.
                Log.e(ImageUtils::class.java.getSimpleName(), ex.toString())
                // On OutOfMemoryError nothing is recycled, so the unrotated input is returned.
                ErrorReportingMgr.logNonFatalError("out of memory exception occured while rotating image", ex)
            }

        }

        return bitmap
    }

    @JvmStatic
    fun convertExifOrientationToDegrees(exifOrientation: Int): Int {
        // Normal, undefined, flip and transpose codes all fall to 0, so rotate leaves those images
        // as they are.
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> DEGREES_90
            ExifInterface.ORIENTATION_ROTATE_180 -> DEGREES_180
            ExifInterface.ORIENTATION_ROTATE_270 -> DEGREES_270
            else -> DEGREES_0
        }
    }

    /**
     * Get a bitmap whose corners are each rounded with their own radius.
     * @param width  - width of the output bitmap
     * @param height - height of the output bitmap
     * @param radiusBottomLeft    - bottom left radius
     * @param radiusBottomRight   - bottom right radius
     * @param radiusTopLeft       - top left radius
     * @param radiusTopRight      - top right radius
     */
    fun getRoundedCornerBitmap(
        context: Context,
        bitmap: Bitmap,
        width: Int,
        height: Int,
        radiusBottomLeft: Int,
        radiusBottomRight: Int,
        radiusTopLeft: Int,
        radiusTopRight: Int
    ): Bitmap {
        // The output size comes from the caller, not from the source bitmap.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // Radii are given in dp and converted to pixels, e.g. 8 at density 2.0 becomes 16 px.
        val density = context.getResources().getDisplayMetrics().density
        val radiusBottomLeftPx = radiusBottomLeft.toFloat() * density
        val radiusBottomRightPx = radiusBottomRight.toFloat() * density
        val radiusTopLeftPx = radiusTopLeft.toFloat() * density
        val radiusTopRightPx = radiusTopRight.toFloat() * density

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        paint.setAntiAlias(true)
        // The canvas starts fully transparent, so only the painted shapes let the source through.
        canvas.drawARGB(0, 0, 0, 0)

        // full rounded bitmap
        paint.setColor(color)
        // The mask is the union of this full-size shape and the four quadrant shapes below, each
        // quadrant giving its outer corner its own radius; only the paint's alpha matters to the
        // mask.
        canvas.drawRoundRect(rectF, 80f, 80f, paint)

        // bottom left rounded bitmap
        canvas.drawRoundRect(
            0f,
            (height / 2).toFloat(),
            (width / 2).toFloat(),
            height.toFloat(),
            radiusBottomLeftPx,
            radiusBottomLeftPx,
            paint
        )

        // bottom right rounded bitmap
        canvas.drawRoundRect(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            width.toFloat(),
            height.toFloat(),
            radiusBottomRightPx,
            radiusBottomRightPx,
            paint
        )

        // top left rounded bitmap
        canvas.drawRoundRect(
            0f,
            0f,
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            radiusTopLeftPx,
            radiusTopLeftPx,
            paint
        )

        // top right rounded bitmap
        canvas.drawRoundRect(
            (width / 2).toFloat(),
            0f,
            width.toFloat(),
            (height / 2).toFloat(),
            radiusTopRightPx,
            radiusTopRightPx,
            paint
        )

        // set source bitmap
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        // With SRC_IN the source shows only where the mask is opaque; it is drawn unscaled at the
        // origin, so anything outside width by height is cut off.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return output
    }

    @JvmStatic
    fun getDefaultBackgroundColor(context: Context, initial: String): Int {
        // An empty string falls back to 'z', which lands in the last bucket.
        val char: Char = if (initial.length > 0) {
            initial.subSequence(0, 1).toString().lowercase()
                .get(0)
        } else {
            'z'
        }
        // Five-letter ranges a-e, f-j, k-o and p-t each map to one colour, e.g. "Oak" gives 'o'
        // and the third; u-z, digits and any other character get the last.
        return if (char >= 'a' && char <= 'e') {
            ContextCompat.getColor(context, R.color.hipages_teal)
        } else if (char >= 'f' && char <= 'j') {
            ContextCompat.getColor(context, R.color.hipages_kazoo)
        } else if (char >= 'k' && char <= 'o') {
            ContextCompat.getColor(context, R.color.hipages_blue_steel)
        } else if (char >= 'p' && char <= 't') {
            ContextCompat.getColor(context, R.color.hipages_charcoal)
        } else {
            ContextCompat.getColor(context, R.color.hipages_maroon)
        }
    }
}
