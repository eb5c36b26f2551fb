/*
 * Collects a job description and up to eight attachments, each taken with the camera, picked from
 * a gallery, or chosen as a PDF. Menu choices in onMsgOptionClick check permissions, then start
 * the matching activity through a result launcher. Each result goes to the presenter's
 * onFileSelected, which uploads through the activity-scoped JobAttachmentViewModel; the new list
 * comes back through onUploadsUpdated. That refresh rebuilds the adapter list and recomputes the
 * add-file and Continue button states. The host activity must implement OnCallback: it receives
 * the description on every pause and the uploaded attachments when Continue is tapped.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.pojo.FileType
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.ui.HipagesMenuDialog
import com.mitetro.common.android.ui.OnBackPressedListener
import com.mitetro.common.android.ui.messagecentre.GalleryActivity
import com.mitetro.common.android.utils.AppUtils
import com.mitetro.common.android.utils.MediaPermissionLevel
import com.mitetro.common.android.utils.PermissionUtils
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.consumer.android.BuildConfig
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerGetQuotesComponent
import java.io.IOException
import java.util.Arrays

class JobAttachmentFragment
    : HipFragment<JobAttachmentPresenter>(), OnBackPressedListener, HipagesMenuDialog.OnCallback,
    JobAttachmentContract {

    private var myAdapter: JobAttachmentAdapter? = null
    private var myViewModel: JobAttachmentViewModel? = null
    private var myDescription = ""
    // Camera output URI, kept across recreation through onSaveInstanceState so the camera result
    // can still be matched to its file.
    private var myCurrentPhotoPath: Uri? = null

    // Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
    private var myListener: OnCallback? = null

    companion object {
        @JvmStatic
        fun newInstance(): JobAttachmentFragment {
            return JobAttachmentFragment()
        }
    }

    interface OnCallback {
        fun onCaptureDescription(description: String)
        fun onJobAttachmentsComplete(attachments: Array<FileAttachment>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key that onSaveInstanceState writes as ARG_PHOTO_PATH.
        savedInstanceState?.getString("ARG_PHOTO_PATH")
            ?.let { myCurrentPhotoPath = Uri.parse(it) }
        // Scoped to the activity, so the attachment state is shared with other fragments of that
        // activity; the factory runs only when no JobAttachmentViewModel exists there yet, and
        // builds one through the Dagger component.
        myViewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DaggerGetQuotesComponent.builder().build().jobAttachmentViewModel as T
            }
        })[JobAttachmentViewModel::class.java]
        // The presenter subscribes to the view model in its constructor, so the view model must be
        // obtained first.
        myPresenter = JobAttachmentPresenter(this, myViewModel!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_job_attachment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
        // setupRecyclerView must run before updateAddFileView and updateContinueButton, which do
        // nothing while myAdapter is still null.
        setupRecyclerView()
        updateAddFileView()
        setupEditText()
        updateContinueButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        myCurrentPhotoPath?.let { outState.putString(ARG_PHOTO_PATH, it.toString()) }
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
        // Hands the current description text to the host every time the fragment pauses, whether
        // or not it changed.
        myListener?.onCaptureDescription(requireView().findViewById<EditText>(R.id.jobDesc_txbDescription).text.toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host does not implement OnCallback, so every attached instance has a
        // listener.
        if (context is OnCallback) {
            myListener = context as OnCallback
        } else {
            throw RuntimeException("$context must implement ${OnCallback::class.java.simpleName}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    // Only takes effect if called before onViewCreated, because setupEditText reads myDescription
    // just once.
    fun setDescription(description: String) {
        myDescription = description;
    }

    override fun onBackPressed(): Boolean {
        // Only records the press for tracking and returns false.
        myPresenter.onBackPressed()
        return false
    }

    override fun onUploadsUpdated(attachments: List<UploadJobAttachment>) {
        // Replaces the list wholesale and redraws every row, then recomputes both button states
        // from the new list.
        myAdapter?.attachments = attachments
        myAdapter?.notifyDataSetChanged()
        updateAddFileView()
        updateContinueButton()

    }

    override fun onShowDialog(title: String, message: String) {
        HipagesDialog.Builder().apply {
            setTitle(title).setDesc(message).setPositiveBtnText(android.R.string.ok)
        }.show(
            this@JobAttachmentFragment, ""
        )
    }

    private fun updateAddFileView() {
        myAdapter?.let {
            // The helper text is visible only while there are no attachments.
            if (it.attachments.isEmpty()) {
                requireView().findViewById<TextView>(R.id.attach_file_copy).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.attach_file_copy).visibility = View.GONE
            }
            // With eight or more attachments the add button is disabled; at seven it stays
            // enabled.
            requireView().findViewById<ImageButton>(R.id.addFile_Button).isEnabled =
                it.attachments.size < 8
        }
    }

    private fun setupRecyclerView() {
        myAdapter = JobAttachmentAdapter(
            listOf<UploadJobAttachment>(),
            8
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = myAdapter

        // Horizontal strip whose cells the adapter sizes to one eighth of the list's width.
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        manager.stackFromEnd = false;
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        // Cancelling goes through the presenter to the view model; the refreshed list arrives
        // later through onUploadsUpdated.
        myAdapter?.onItemCloseClicked = { attachmentVH ->
            attachmentVH.getAttachment()?.let { myPresenter.onCancelUpload(it) }
            updateAddFileView()
        }
    }

    private fun setupEditText() {
        requireView().findViewById<EditText>(R.id.jobDesc_txbDescription)
            .setText(myDescription)

        //To easier generate a quote
        if (BuildConfig.BUILD_TYPE == "debug" && requireView().findViewById<EditText>(R.id.jobDesc_txbDescription)
                .text.isEmpty()
        ) {
            // Only debug builds with an empty description get the sample text, so a description
            // passed in through setDescription is kept.
            requireView().findViewById<EditText>(R.id.jobDesc_txbDescription)
                .setText(R.string.build_quote_debug_desc)
        }
        // Each text change rechecks the Continue button, so it follows whether the description is
        // empty.
        requireView().findViewById<EditText>(R.id.jobDesc_txbDescription)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateContinueButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
    }

    private fun setupListener() {
        // Hands the host the view model's uploadedAttachments as an array, then records the tap;
        // what happens next is up to the host.
        requireView().findViewById<FontableButton>(R.id.btnComplete).setOnClickListener {
            myViewModel?.let { viewModel ->
                myListener?.onJobAttachmentsComplete(viewModel.uploadedAttachments.toTypedArray<FileAttachment>())
            }
            myPresenter.onCompleteClicked()
        }
        // Hides the keyboard whenever the description field loses focus.
        requireView().findViewById<EditText>(R.id.jobDesc_txbDescription)
            .setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    hideSoftKeyboard()
                }
            }
        // The add button and the helper text open the same attachment menu.
        requireView().findViewById<ImageButton>(R.id.addFile_Button).setOnClickListener {
            showAttachmentDialog()
        }
        requireView().findViewById<TextView>(R.id.attach_file_copy).setOnClickListener {
            showAttachmentDialog()
        }
    }

    private fun showGallery() {
        val intent = Intent(context, GalleryActivity::class.java)
        // Gallery selection is capped by the remaining slots: with 3 attachments already listed,
        // up to 5 more images can be picked.
        intent.putExtra(
            GalleryActivity.INTENT_EXTRA_MAX_IMAGE_SELECTION,
            8 - (myAdapter?.itemCount ?: 0)
        );
        galleryActivityLauncher.launch(intent)
    }

    private fun showFileBrowser() {
        // Opens the system document picker, limited to a single openable PDF.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            false
        )
        intent.type = FileType.PDF.mimeType
        pdfActivityLauncher.launch(intent)
    }

    private fun showCamera() {
        try {
            // AppUtils starts the camera through cameraActivityLauncher and returns the URI kept
            // in myCurrentPhotoPath, which that launcher's callback uploads.
            myCurrentPhotoPath = AppUtils.showCamera(cameraActivityLauncher, requireContext())
        } catch (ex: IOException) {
            // A failure to create the image file is reported and logged, and the user sees no
            // dialog.
            ErrorReportingMgr.logNonFatalError(
                "Failed to create file to save image when show camera in job attachments",
                ex
            )
            Log.e(
                JobAttachmentFragment::class.java.simpleName,
                "Failed to create file to save image when show camera in job attachments ["
                        + ex.toString() + "]"
            )
        }
    }

    private fun createMenuOptions(): ArrayList<HipagesMenuDialog.Item> {
        val items = ArrayList<HipagesMenuDialog.Item>()
        // These ids are the ones onMsgOptionClick switches on: 0 camera, 1 gallery, 2 files, 3
        // cancel.
        items.add(HipagesMenuDialog.Item(0, getString(R.string.menu_take_photo)))
        items.add(HipagesMenuDialog.Item(1, getString(R.string.menu_choose_from_library)))
        items.add(HipagesMenuDialog.Item(2, getString(R.string.menu_choose_from_files)))
        items.add(HipagesMenuDialog.Item(3, getString(R.string.menu_cancel)))
        return items
    }

    private fun showAttachmentDialog() {
        val dialog = HipagesMenuDialog.newInstance(
            getString(R.string.select_a_method),
            createMenuOptions()
        )

        val fragmentManager: FragmentTransaction = childFragmentManager.beginTransaction()
        dialog.show(fragmentManager, "TAG_ATTACHMENT")
    }

    private fun updateContinueButton() {
        // An empty description disables Continue; otherwise it is enabled unless any attachment is
        // still loading. Example: a description with attachments [done, loading] gives disabled,
        // and a description with no attachments gives enabled. Does nothing before the adapter
        // exists.
        myAdapter?.let { adapter ->
            val description = requireView().findViewById<EditText>(R.id.jobDesc_txbDescription).text
            if (description.isEmpty()) {
                requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
            } else if (adapter.attachments.isNotEmpty()) {
                requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = true;
                for (uploadedAttachment in adapter.attachments) {
                    if (uploadedAttachment.isLoading) {
                        requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
                        break;
                    }
                }
            } else {
                //enable if description is not empty
                requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = true;
            }
        }
    }

    override fun onMsgOptionClick(token: String?, position: Int, item: HipagesMenuDialog.Item) {
        // Id 3 (cancel) matches no branch, so nothing happens here. For camera and gallery,
        // tracking runs right after the permission check starts, whether or not permission ends up
        // granted.
        when (item.id) {
            0 -> {
                checkCameraPermissions()
                myPresenter.onCameraOptionClicked();

            }
            1 -> {
                checkGalleryPermissions()
                myPresenter.onGalleryOptionClicked();

            }
            2 -> {
                showFileBrowser()
            }
        }
    }


    // Result launchers are registered as fields because registerForActivityResult must be called
    // before the fragment is started.
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            if (PermissionUtils.isGrantedAll(grantResults)) {
                showCamera()
            }
        }

    private fun checkCameraPermissions() {
        val context = requireContext()
        if (PermissionUtils.hasCameraAccessPermission(context) && PermissionUtils.hasWriteExternalStoragePermission(
                context
            )
        ) {
            showCamera()
        } else {
            // Up to Android 9 (API 28) the camera flow also asks for WRITE_EXTERNAL_STORAGE; newer
            // versions ask for CAMERA alone.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestCameraPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                requestCameraPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }

    private val requestGalleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Ignores the raw grant map and re-reads the media permission level, opening the
            // gallery for either full or limited access.
            val context = requireContext()
            val permissionLevel = PermissionUtils.checkImageMediaPermission(context)
            if (permissionLevel == MediaPermissionLevel.FULL || permissionLevel == MediaPermissionLevel.LIMITED) {
                showGallery()
            }
        }

    private fun checkGalleryPermissions() {
        val permissionLevel =
            PermissionUtils.handleImageMediaPermission(requireContext(), requestGalleryPermissionLauncher)
        // Only full access opens the gallery right away; other levels leave it to
        // requestGalleryPermissionLauncher's callback, if a request is made.
        if (permissionLevel == MediaPermissionLevel.FULL) showGallery()
    }


    private val cameraActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Uploads the file at the URI chosen before the camera opened; Continue stays
                // disabled until onUploadsUpdated recomputes it.
                myPresenter.onFileSelected(java.util.ArrayList(Arrays.asList(myCurrentPhotoPath.toString())), FileType.IMAGE)
                requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
            }
        }

    private val galleryActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageList = result.data?.getStringArrayListExtra(GalleryActivity.RESPONSE_IMAGE_PATHS)
                // Without the gallery's path list, falls back to the single URI in the result
                // data.
                if (result.data == null || imageList == null) {
                    myPresenter.onFileSelected(java.util.ArrayList(Arrays.asList((result.data?.data.toString()))), FileType.IMAGE)
                    requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
                } else {
                    myPresenter.onFileSelected(imageList, FileType.IMAGE)
                    requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
                }

            }
        }

    private val pdfActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled or empty pick sends nothing to the presenter.
                result.data?.data?.let {
                    myPresenter.onFileSelected(java.util.ArrayList(Arrays.asList(it.toString())), FileType.PDF)
                    requireView().findViewById<FontableButton>(R.id.btnComplete).isEnabled = false
                }
            }
        }

    // Screen name and context attached to this screen's tracking events.
    override fun getScreenViewName(): String {
        return EventScreenNames.JOB_DESCRIPTION.toString()
    }

    override fun getScreenContexts(): Array<EventContext> {
        return arrayOf(
            PlatformFeatureContext().addValue(
                1, EventPlatformContext.GET_QUOTES.toString()
            )
        )
    }
}

private const val MAX_NO_OF_SELECTED_IMAGES: Int = 8
private const val DIALOG_TAG_ATTACHMENT: String = "TAG_ATTACHMENT"
private const val ATTACHMENT_OPTION_CAMERA: Int = 0
private const val ATTACHMENT_OPTION_GALLERY: Int = 1
private const val ATTACHMENT_OPTION_FILE: Int = 2
private const val ATTACHMENT_OPTION_CANCEL: Int = 3
/**
 * Bundle key for myCurrentPhotoPath; onCreate reads the same literal key back.
 */
private const val ARG_PHOTO_PATH: String = "ARG_PHOTO_PATH"
