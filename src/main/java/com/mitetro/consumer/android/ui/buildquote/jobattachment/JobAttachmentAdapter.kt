/*
 * Shows job attachments as fixed-size square thumbnails in a RecyclerView. The adapter creates
 * ViewHolder cells sized so that maxNumberOfImages of them span the parent's width. It binds each
 * attachment by position and forwards a cell's delete tap to onItemCloseClicked. Each cell loads
 * its thumbnail with Picasso, shows a spinner while the attachment is loading, and hides itself
 * when the attachment has no path.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.mitetro.common.android.utils.UpdateableViewHolder
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.consumer.android.R
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class JobAttachmentAdapter(
    var attachments: List<UploadJobAttachment>,
    private val maxNumberOfImages: Int
) :
  RecyclerViewAdapter<UpdateableViewHolder<*>>() {

  var onItemCloseClicked: ((ViewHolder) -> Unit) = {}

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): UpdateableViewHolder<*> {
    // viewType is ignored; every row uses the same square cell layout.
    return ViewHolder.newInstance(parent, maxNumberOfImages)

  }

  override fun onBindViewHolder(
      holder: UpdateableViewHolder<*>,
      position: Int
  ) {
    super.onBindViewHolder(holder, position)

    if (holder is ViewHolder) {
      holder.update(attachments[position])
      // The holder's callback looks up onItemCloseClicked only at tap time, so a handler assigned
      // to the adapter after binding still receives the tap.
      holder.onCloseClicked = { onItemCloseClicked.invoke(it) }
    }
  }

  override fun getItemCount(): Int {
    return attachments.size
  }

  class ViewHolder(itemView: View) : UpdateableViewHolder<UploadJobAttachment>(itemView) {
    private val myPhotoView: ImageView = itemView.findViewById(R.id.addPhoto_imgPhotos)
    private val myCloseButton: ImageView = itemView.findViewById(R.id.delete_icon)
    private val mySpinner: ProgressBar = itemView.findViewById(R.id.addPhoto_spinner)
    private var myAttachment: UploadJobAttachment? = null
    private val myMargin = 3
    private var myRadius: Int = 0

    var onCloseClicked: ((ViewHolder) -> Unit) = {}

    fun getAttachment(): UploadJobAttachment?
    {
      return myAttachment
    }

    init {
      myCloseButton.setOnClickListener {
        onCloseClicked.invoke(this)
      }
    }

    override fun update(item: UploadJobAttachment) {
      myAttachment = item
      // An attachment with an empty path hides the whole cell rather than showing a blank
      // thumbnail.
      if (item.path.isNotEmpty()) {
        val transformation = RoundedCornersTransformation(myRadius, myMargin)
        // Resizes to the layout params set in newInstance, so the bitmap matches the square cell
        // it is drawn into.
        Picasso.get().load(item.thumbnailPath).centerCrop()
            .resize(itemView.layoutParams.width, itemView.layoutParams.height)
            .transform(transformation).into(myPhotoView)

        itemView.visibility = View.VISIBLE
        mySpinner.visibility = if (item.isLoading) { View.VISIBLE } else {View.GONE}
      } else {
        itemView.visibility = View.GONE
      }
    }

    companion object {
      fun newInstance(parent: ViewGroup, maxNoOfImages: Int): ViewHolder {
        val addImageView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_photo, parent, false)

        // Example: a parent 800 px wide with maxNoOfImages 8 gives 100 x 100 px cells.
        val imageViewWidth = parent.measuredWidth / maxNoOfImages
        val lpView = LinearLayout.LayoutParams(imageViewWidth, imageViewWidth)

        addImageView.layoutParams = lpView

        return ViewHolder(addImageView)
      }
    }
  }
}
