/*
 * Default image loading for rows that implement this interface. The implementer supplies the
 * views, the corner settings and a writable imageUrl. loadImage records the URL and shows the
 * failure view when the URL is empty. Otherwise it hides the failure view and has Picasso load the
 * image fitted, center-cropped and rounded into imageView. On a load error the failure view
 * reappears and becomes a retry button that calls loadImage again with the same URL.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

interface ImageFileMessageLoader {

  val cornerRadius: Int

  val cornerType: RoundedCornersTransformation.CornerType?

  var imageUrl: String

  val failedImageView: ImageView

  val imageView: ImageView?

  fun loadImage(imageUrl: String) {
    // Stored before the empty check, so imageUrl always holds the latest request, even an empty
    // one.
    this.imageUrl = imageUrl
    if (imageUrl.isEmpty()) {
      failedImageView.visibility = View.VISIBLE
      return
    }

    // Hidden before loading so that a retry or rebind clears the failure view left by an earlier
    // error.
    failedImageView.visibility = View.GONE
    Picasso.get()
      .load(imageUrl)
      .fit()
      .centerCrop()
      .transform(
        RoundedCornersTransformation(
          cornerRadius,
          0,
          cornerType
        )
      )
      .into(
        imageView,
        object : Callback {
          // Nothing to do here because the failure view was already hidden before the load
          // started.
          override fun onSuccess() {
          }

          override fun onError(exception: Exception) {
            failedImageView.visibility = View.VISIBLE
            // Retry reuses this call's URL, not the current imageUrl field.
            failedImageView.setOnClickListener { loadImage(imageUrl) }
            Log.e(
              ImageFileMessageLoader::class.java.simpleName,
              "Failed to load image $exception"
            )
          }
        }
      )
  }
}
