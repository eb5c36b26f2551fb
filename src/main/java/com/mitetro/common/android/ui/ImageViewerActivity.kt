/*
 * Shows a swipeable pager of full-screen images, taken either from an array of locations in the
 * launching intent or, when that extra is absent, from attachment rows loaded from the local
 * datastore. onCreate chooses the path. With locations, it builds the adapter at once. Otherwise
 * it starts loader 0, and onLoadFinished builds the adapter from the loaded attachments and jumps
 * to the page whose id matches ARG_INITIAL_ATTACHMENT_ID. The inner Adapter inflates one page per
 * source and loads it with Picasso, scaled to the display size. For attachments, it first turns
 * each stored url into a message attachment url using the triplet read in onCreate.
 */
package com.mitetro.common.android.ui

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Pair
import android.view.Display
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.Attachment
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet
import com.mitetro.common.android.services.ApiService
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.stonecraft.datastore.DbDataLoader
import com.stonecraft.datastore.interaction.Join
import com.stonecraft.datastore.interaction.Query

class ImageViewerActivity : ToolbarActivity(), LoaderManager.LoaderCallbacks<Array<Attachment>> {
    companion object {
        /**
         * Keys of the launching intent's extras. The locations key decides between direct display
         * and loading from the datastore, and the conversation key decides which query
         * onCreateLoader builds.
         */
        val ARG_INITIAL_ATTACHMENT_ID = "ARG_INITIAL_ATTACHMENT_ID"
        val ARG_INITIAL_INDEX = "ARG_INITIAL_INDEX"
        val ARG_CONVERSATION_ID = "ARG_COVERSATION_ID"
        val ARG_JOB_ASSIGNMENT_ID = "ARG_JOB_ASSIGNMENT_ID"
        val ARG_LIST_IMAGE_LOCATIONS = "ARG_LIST_IMAGE_LOCATIONS"
        val ARG_BANANA_USER_JOB_IDS = "ARG_BANANA_USER_JOB_IDS"
        val ARG_CAN_SAVE_IMAGE = "ARG_CAN_SAVE_IMAGE"

        /**
         * Default for ARG_INITIAL_ATTACHMENT_ID meaning no page is preselected, so an attachment
         * whose id is -1 is never preselected.
         */
        private val NO_PRE_SELECT = -1

        /**
         * Shows the images at the given locations, starting with the first.
         */
        fun getStartActivityIntent(context: Context, imageLocations: Array<String>, canSaveImage: Boolean): Intent =
            Intent(context, ImageViewerActivity::class.java)
                .putExtra(ARG_LIST_IMAGE_LOCATIONS, imageLocations)
                .putExtra(ARG_CAN_SAVE_IMAGE, canSaveImage)
    }

    /**
     * Assigned in onCreate before the loader is started, so the loader callbacks and the adapter
     * read it after it is set.
     */
    internal var myViewPager: ViewPager? = null
    /**
     * May be null when the extra is missing; it is handed as-is to
     * ApiService.getMessageAttachmentUrl for every attachment page.
     */
    internal var myBananaUserIdJobIdTriplet: BananaUserIdJobIdTriplet? = null
    /**
     * Decides whether the save menu is inflated; it stays false when the extra is absent.
     */
    private var myCanSaveImage: Boolean = false

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentBase(R.layout.activity_base_toolbar)
        setContentView(R.layout.activity_image_viewer)

        myViewPager = findViewById<View>(R.id.viewer_vewPager) as ViewPager
        // Extras are required, since both branches below read from them.
        val b = intent.extras!!

        myCanSaveImage = b.getBoolean(ARG_CAN_SAVE_IMAGE,false)
        myBananaUserIdJobIdTriplet = b.getParcelable(ARG_BANANA_USER_JOB_IDS)
        //if list of locations was passed
        if (b.containsKey(ARG_LIST_IMAGE_LOCATIONS)) {

            val locations: Array<String>? = b.getStringArray(ARG_LIST_IMAGE_LOCATIONS)
            myViewPager?.setAdapter(Adapter(locations!!))
            // Defaults to the first page; ViewPager clamps an index outside the adapter's range to
            // the nearest valid page.
            var index = b.getInt(ARG_INITIAL_INDEX,0)
            myViewPager?.let{ it.setCurrentItem(index) }
        }
        else{
            //use loader manager to get the urls
            supportLoaderManager.initLoader(0,getIntent().extras,this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        // Returning true shows the menu even when nothing was inflated, so the save item appears
        // only when the flag is set.
        if (myCanSaveImage) inflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateLoader(id: Int, b: Bundle?): Loader<Array<Attachment>> {
        // Column names are qualified with the table because the query joins a second table that
        // also has an ID column.
        val cols: Array<String> = arrayOf(
                "ATTACHMENTS.ID",
                "ATTACHMENTS.OWNER_ID",
                "ATTACHMENTS.URL",
                "ATTACHMENTS.WIDTH",
                "ATTACHMENTS.HEIGHT"
                )
        var query: Query = Query("ATTACHMENTS").columns(cols)

        // The conversation id takes priority; the job assignment id is read only when no
        // conversation id was passed.
        if(b!!.containsKey(ARG_CONVERSATION_ID)) {
            //add conversation Id as condition (quotes escaped for the SQL literal)
            var whereClause: String="CONVERSATION_ID = '${b.getString(ARG_CONVERSATION_ID)?.replace("'", "''")}' AND ATTACHMENTS.URL IS NOT NULL"
            query.whereClause(whereClause)

            //join with message
            val msgJoin: Join = Join("MESSAGES", 2)
            // Links each attachment to its message through the owner id, so the order by can use
            // the message creation date, with the message id breaking ties between equal dates.
            msgJoin.addJoinExpression(Pair("MESSAGES", "ID"), Pair("ATTACHMENTS", "OWNER_ID"))
            query.addJoins(msgJoin)

            //order by created date (asc)
            query.orderBy("messages.CREATED_DATE ASC, messages.id ASC")
        }
        else{
            // Quotes are doubled as in the conversation branch, so an id a'b becomes the literal
            // 'a''b'; the URL IS NOT NULL condition keeps rows without a url out of the pager.
            var whereClause: String="JOB_ASSIGNMENT_ID = '${b.getString(ARG_JOB_ASSIGNMENT_ID)?.replace("'", "''")}' AND ATTACHMENTS.URL IS NOT NULL"
            query.whereClause(whereClause)

            val joinClause: Join = Join("JOB_ASSIGNMENTS", 2)
            // Here the owner id is matched against JOB_ASSIGNMENTS.JOB_ID, so the attachments
            // belong to the job rather than to a message.
            joinClause.addJoinExpression(Pair("JOB_ASSIGNMENTS", "JOB_ID"),Pair("ATTACHMENTS", "OWNER_ID"))
            query.addJoins(joinClause)

            //order by id (asc)
            query.orderBy("id asc")
        }

        // Runs the query against the main datastore's database by name and hands the rows, as
        // Attachment objects, to onLoadFinished.
        return DbDataLoader<Attachment>(this,
                ApplicationRegistry.getAppBinder().mainDatastore.databaseName,
                query,
                Attachment::class.java)
    }

    override fun onLoadFinished(loader: Loader<Array<Attachment>>, data: Array<Attachment>) {
        // Setting a new adapter resets the pager to page 0, so a preselection must come after this
        // line.
        myViewPager?.let { it.setAdapter(Adapter(data)) }

        //set current based on attachment Id passed
        val preSelectId: Int = intent.getIntExtra(ARG_INITIAL_ATTACHMENT_ID, NO_PRE_SELECT)
        // Example: with loaded ids [7, 12, 30] and a requested id of 12, the loop stops at count 1
        // and selects the second page; with no match the pager stays on page 0.
        if(preSelectId != NO_PRE_SELECT)
        {
            var count: Int = 0
            for(data in data) {
                // Rows with a null id are skipped rather than compared.
                if (data.id != null && preSelectId == data.id as Int) {
                    myViewPager?.let{ it.setCurrentItem(count) }
                    break
                }
                count+=1
            }
        }
    }

    /**
     * Nothing to release, because the adapter keeps its own array of urls rather than the loader's
     * result.
     */
    override fun onLoaderReset(loader: Loader<Array<Attachment>>) {}

    internal inner class Adapter : PagerAdapter {

        /**
         * One source per page, in page order; getCount returns its size.
         */
        private var myImageLocations: Array<String?>? = null
        /**
         * Read in instantiateItem to decide whether a source must be turned into a message
         * attachment url before loading.
         */
        private val myIsMsgAttachment: Boolean

        constructor(imageLocations: Array<String>) : super() {
            myIsMsgAttachment = false
            // The copy widens the element type to nullable, so both constructors fill the same
            // array type.
            myImageLocations = imageLocations.toMutableList<String?>().toTypedArray()//copy of the passed locations
        }

        constructor(attachments: Array<Attachment>) : super() {
            myIsMsgAttachment = true
            // Urls keep the row order, so page index equals row index, which onLoadFinished relies
            // on when preselecting.
            myImageLocations = Array(attachments.size,{i -> attachments[i].url})
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val source = myImageLocations!![position]
            val inflater = LayoutInflater.from(container.context)
            val view = inflater.inflate(R.layout.item_image_viewer, container, false)

            val imgView = view.findViewById<View>(R.id.imageViewer_imgImage) as ImageView
            val errorImgView = view.findViewById<View>(R.id.imageViewer_imgFailedImage) as ImageView
            val loader = view.findViewById<View>(R.id.imageViewer_prgLoader) as ProgressBar
            // The page is attached before loading starts and is returned as the key object that
            // isViewFromObject compares by identity.
            container.addView(view)
            if (myIsMsgAttachment) {
                val url = ApiService.getMessageAttachmentUrl(
                        source,
                        myBananaUserIdJobIdTriplet)
                // The url is built now, but the load is queued through the image view's post and
                // so starts after the current pass.
                imgView.post { showImage(loader, errorImgView, imgView, container, url) }
            } else {
                showImage(loader, errorImgView, imgView, container, source!!)
            }
            return view
        }

        private fun showImage(loader: ProgressBar,
                              errorImgView: ImageView,
                              imgView: ImageView,
                              container: ViewGroup,
                              source: String) {
            // Both outcomes hide the progress bar; success shows the image and hides the error
            // image, and failure does the reverse.
            val callback: Callback = object : Callback {
                override fun onSuccess() {
                    loader.visibility = View.GONE
                    errorImgView.visibility = View.GONE
                    imgView.visibility = View.VISIBLE
                }

                override fun onError(e: Exception) {
                    errorImgView.visibility = View.VISIBLE
                    imgView.visibility = View.GONE
                    loader.visibility = View.GONE
                }
            }

            // The display size is the resize target; with centerInside, a 4000x3000 image on a
            // 1080x1920 display scales by min(0.27, 0.64) to 1080x810, keeping its aspect ratio.
            val display: Display = windowManager.defaultDisplay
            var size: Point = Point()
            display.getSize(size)
            val width: Int = size.x
            val height: Int = size.y
            val picasso: Picasso = Picasso.get()
            imgView.post {
                (picasso.load(source).resize(width, height))
                        .centerInside().into(imgView, callback)
            }
        }

        override fun getCount(): Int {

            return myImageLocations!!.size
        }

        /**
         * A page is identified by the inflated view itself, the object that instantiateItem
         * returns.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView(`object` as View)
        }
    }
}
