/*
 * Shows the device's images in a grid, newest-modified first, and lets the user toggle a limited
 * number of them before sending their content URIs back to the caller as the activity result.
 * onCreate reads the caller's extras and builds ImageAdapter, whose init reads the MediaStore once
 * into two parallel arrays indexed by cursor position. Each cell's click listener reads its
 * position from the view tag and toggles it in a position-keyed map. It redraws the border only if
 * that cell is on screen and updates the send menu item. The menu item is captured in
 * onCreateOptionsMenu, and the click listener relies on it being set.
 */
package com.mitetro.common.android.ui.messagecentre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import com.mitetro.common.android.AppLoadState
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.ToolbarActivity
import com.squareup.picasso.Picasso
import java.io.File

class GalleryActivity : ToolbarActivity() {

    companion object {
        /**
         * Caller-supplied selection limit; when the extra is absent the limit falls back to
         * MAX_NO_OF_SELECTED_IMAGES.
         */
        val INTENT_EXTRA_MAX_IMAGE_SELECTION = "INTENT_EXTRA_MAX_IMAGE_SELECTION"

        /**
         * When true, picking an image at the limit swaps out the most recently selected one
         * instead of showing a toast.
         */
        val INTENT_EXTRA_DESELECT_LAST_IMAGE = "INTENT_EXTRA_DESELECT_LAST_IMAGE"

        /**
         * String resource used for the send item's title; it is formatted with the selected count
         * and then the limit, so it must take two integer arguments in that order.
         */
        val INTENT_EXTRA_SELECTION_COUNT_TEXT_RES = "INTENT_EXTRA_SELECTION_COUNT_TEXT_RES"

        val RESPONSE_IMAGE_PATHS = ""


    }
    private var myGrdImages: GridView? = null
    private var myImageAdapter: ImageAdapter? = null
    private var myMenuItem: MenuItem? = null

    private val MAX_NO_OF_SELECTED_IMAGES = 5

    private var myMaxImageSelection = MAX_NO_OF_SELECTED_IMAGES

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the app has not finished loading, this relaunches the package's launch activity in a
        // new, cleared task and finishes. The return leaves every field null, so no further setup
        // runs.
        if ((application as HipApplication).appLoadState != AppLoadState.LOADED) {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)!!
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(launchIntent)
            finish()
            return
        }

        setContentBase(R.layout.activity_base_toolbar)
        setContentView(R.layout.hipages_gallery)
        myMaxImageSelection = intent.getIntExtra(INTENT_EXTRA_MAX_IMAGE_SELECTION, MAX_NO_OF_SELECTED_IMAGES)
        myGrdImages = findViewById<View>(R.id.activity_gallery) as GridView

        // Takes the two remaining extras; the adapter reads myMaxImageSelection through the outer
        // instance when a cell is clicked, not when it is built.
        myImageAdapter = ImageAdapter(intent.getBooleanExtra(INTENT_EXTRA_DESELECT_LAST_IMAGE, false), intent.getIntExtra(INTENT_EXTRA_SELECTION_COUNT_TEXT_RES, R.string.gallery_default_select_count))
        myGrdImages!!.adapter = myImageAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gallery, menu)
        // Kept so the grid's click listener can show, hide and retitle the send action as the
        // selection changes.
        myMenuItem = menu.findItem(R.id.action_send)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_send) {
            // The values are content URIs, and their order follows the HashMap's iteration order
            // rather than the order of selection.
            val selectedImages = myImageAdapter!!.getSelectedImages()

            if (selectedImages.isEmpty()) {
                Toast.makeText(applicationContext, "Please select at least one image", Toast.LENGTH_SHORT).show()
            } else {
                val returnIntent = Intent()
                returnIntent.putStringArrayListExtra(RESPONSE_IMAGE_PATHS, selectedImages)
                setResult(Activity.RESULT_OK, returnIntent)
                trackPressButton(EventCategoryImpl.ATTACHMENTS, EventActionImpl.SELECT_ATTACHMENT, "Send", PlatformFeatureContext()
                        .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(), EventPlatformContext.ATTACHMENTS.toString()))
                finish()
            }

            return true
        } else if (item.itemId == android.R.id.home) {
            trackPressButton(EventCategoryImpl.ATTACHMENTS, EventActionImpl.SELECT_ATTACHMENT, "Cancel", PlatformFeatureContext()
                    .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(), EventPlatformContext.ATTACHMENTS.toString()))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps an adapter position to its on-screen child. For example, with the first visible
     * position 12 and 8 children, positions 12 to 19 are visible and position 15 is child 3. Any
     * other position returns null because no view currently shows it.
     */
    fun getViewByPosition(pos: Int): View? {
        val firstListItemPosition = myGrdImages!!.firstVisiblePosition
        val lastListItemPosition = firstListItemPosition + myGrdImages!!.childCount - 1

        return if (pos < firstListItemPosition || pos > lastListItemPosition) {
            null
        } else {
            val childIndex = pos - firstListItemPosition
            myGrdImages!!.getChildAt(childIndex)
        }
    }

    private fun updateImageBorder(position: Int, selected: Boolean) {
        val view = getViewByPosition(position)
        view?.let {
            updateImageBorder(view, selected)
        }
    }

    /**
     * Deselecting clears the border and re-applies the half padding on all sides, because setting
     * the border drawable may have changed the view's padding.
     */
    private fun updateImageBorder(view: View, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.image_selected_border)
        } else {
            view.background = null
            val padding = view.context.resources.getDimensionPixelSize(R.dimen.padding_half)
            view.setPadding(padding, padding, padding, padding)
        }
    }

    inner class ImageAdapter
    constructor(private var myIsOverridingLastSelect: Boolean = false,
                @StringRes val selectionCountTextRes: Int = R.string.gallery_default_select_count
    ) : BaseAdapter() {
        private val NO_IMAGE_SELECTED = -1

        // Holds the position used for replacement at the limit; -1 means none yet, and deselecting
        // does not reset it.
        private var myLastSelectedImagePosition = NO_IMAGE_SELECTED

        // Keyed by adapter position with the content URI as value, so toggling is a key lookup and
        // a position can never be selected twice.
        private val mySelectedImages = HashMap<Int, String>()
        private val myImagePaths: Array<String?>
        private val myContentPaths: Array<String?>

        // Queries all columns once, newest modification first; the !! throws if the resolver
        // returns no cursor.
        init {
            val queryOragnizeBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            val imageCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, queryOragnizeBy)!!

            val idColumnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media._ID)
            val contentPathColumnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

            val contentPathUri = MediaStore.Images.Media.getContentUri("external")

            val imagesCount = imageCursor.count
            myImagePaths = arrayOfNulls(imagesCount)
            myContentPaths = arrayOfNulls(imagesCount)
            imageCursor.moveToFirst()
            while (!imageCursor.isAfterLast()) {
                val currentPathIndex = imageCursor.getPosition()
                myContentPaths[imageCursor.getPosition()] = contentPathUri.toString() + File.separatorChar + imageCursor.getInt(idColumnIndex)
                // The DATA file path is what the grid loads thumbnails from.
                myImagePaths[imageCursor.getPosition()] = imageCursor.getString(contentPathColumnIndex)
                imageCursor.moveToNext()
            }
            imageCursor.close()
        }

        fun getSelectedImages(): ArrayList<String> {
            return ArrayList(mySelectedImages.values)
        }

        override fun getCount(): Int {
            return myContentPaths.size
        }

        override fun getItem(i: Int): Any? {
            return myImagePaths[i]!!
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        // Recycled cells keep the listener attached at inflation, so the tag set below is what
        // tells that listener which position it now shows.
        override fun getView(i: Int, view: View?, parent: ViewGroup): View {
            val imageView = if (view == null) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.lsv_item_gallery, parent, false) as ImageView
                view.apply {
                    setOnClickListener { v ->
                        val imageIndex = v.tag as Int

                        if (mySelectedImages.containsKey(imageIndex)) {
                            deselectImage(imageIndex)
                        } else {
                            selectImage(imageIndex, v)
                        }

                        // With 2 selected and a limit of 5, the title is the resource formatted
                        // with (2, 5); an empty selection hides the action.
                        if (mySelectedImages.isEmpty()) {
                            myMenuItem!!.isVisible = false
                        } else {
                            myMenuItem!!.isVisible = true
                            myMenuItem!!.title = getString(selectionCountTextRes, mySelectedImages.size, myMaxImageSelection)
                        }

                        trackPressItem(EventCategoryImpl.ATTACHMENTS, EventActionImpl.SELECT_ATTACHMENT, "Select Image", PlatformFeatureContext()
                                .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(), EventPlatformContext.ATTACHMENTS.toString()))
                    }
                }
            } else {
                view as ImageView
            }

            imageView.tag = i

            // Runs on every bind so that a recycled cell does not keep the previous item's border.
            updateImageBorder(imageView, mySelectedImages.containsKey(i))

            // Decodes the file itself, center-cropped to 240 by 240, rather than going through the
            // content URI.
            Picasso.get()
                    .load(File(myImagePaths[i]!!))
                    .centerCrop()
                    .resize(240, 240)
                    .into(imageView)

            return imageView
        }

        private fun selectImage(position: Int, view: View) {
            // With a limit of 5, 5 selected, override on and 7 as the last pick, position 7 is
            // removed and the new one added, so the size stays 5.
            if (mySelectedImages.size < myMaxImageSelection) {
                mySelectedImages.put(position, myContentPaths[position]!!)
                myLastSelectedImagePosition = position
            } else {
                // At the limit: optionally replace the most recently selected image
                val lastSelectedPosition = myLastSelectedImagePosition
                if (myIsOverridingLastSelect && lastSelectedPosition >= 0) {
                    deselectImage(lastSelectedPosition)
                    mySelectedImages.put(position, myContentPaths[position]!!)
                    myLastSelectedImagePosition = position
                } else {
                    Toast.makeText(view.context, "You can select up to " + myMaxImageSelection + " image", Toast.LENGTH_SHORT).show()
                }
            }

            // Draws the border from the map's actual state, so a refused pick stays unbordered.
            updateImageBorder(position, mySelectedImages.containsKey(position))
        }

        private fun deselectImage(i: Int) {
            // Clears the border first, and this only affects the view if the position is visible;
            // the map entry is removed regardless.
            updateImageBorder(i, false)
            mySelectedImages.remove(i)
        }
    }

    /**
     * Back is tracked as a cancel, and no result is set, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        trackPressButton(EventCategoryImpl.ATTACHMENTS, EventActionImpl.SELECT_ATTACHMENT, "Cancel", PlatformFeatureContext()
                .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(), EventPlatformContext.ATTACHMENTS.toString()))

        super.onBackPressed()
    }
}
