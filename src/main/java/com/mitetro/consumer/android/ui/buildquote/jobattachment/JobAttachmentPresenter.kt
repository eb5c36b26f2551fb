/*
 * Turns picked files into uploads and relays the view model's upload state to the view.
 * onFileSelected sends images and PDFs through their processors on an io thread. Back on the main
 * thread, it hands each resulting file to viewModel.upload. Observers registered at construction
 * forward list changes, upload failures and file-size errors to the contract as list updates or
 * dialogs. Processing subscriptions are collected and disposed in onDestroy; the tracking methods
 * only record button presses.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import android.net.Uri

import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.pojo.FileType
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.utils.ImageProcessor
import com.mitetro.common.android.utils.PDFProcessor
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.track.ConsumerEventCategory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

private const val PDF_DIMEN = 300

class JobAttachmentPresenter(contract: JobAttachmentContract, val viewModel: JobAttachmentViewModel) :
  HipPresenter<JobAttachmentContract>(contract, viewModel) {
  /**
   * Runs before myCompositeDisposable below is initialised, so registerObservables must not use
   * it.
   */
  init {
    registerObservables()
  }

  private val myCompositeDisposable: CompositeDisposable = CompositeDisposable()

  fun onFileSelected(
    paths: List<String>,
    fileType: FileType
  ) {
    // File types other than IMAGE and PDF are ignored.
    when (fileType) {
      FileType.IMAGE -> processImageAttachment(paths)
      FileType.PDF -> processPDFAttachment(paths)
      else -> {}
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloads the view model's state each time the view resumes.
    viewModel.load()
  }

  fun onCancelUpload(attachment: UploadJobAttachment) {
    viewModel.cancelUpload(attachment)
  }

  fun onCompleteClicked() {
    trackPressButton(
        ConsumerEventCategory.GET_QUOTES,
        EventActionImpl.SELECT_ATTACHMENT,
        "Continue",
        PlatformFeatureContext().addValue(1,EventPlatformContext.GET_QUOTES.toString())
    )
  }

  fun onBackPressed() {
    trackPressButton(
        ConsumerEventCategory.GET_QUOTES,
        EventActionImpl.SELECT_ATTACHMENT,
        "Back",
        PlatformFeatureContext().addValue(1,EventPlatformContext.GET_QUOTES.toString())
    )
  }

  fun onCameraOptionClicked() {
    trackPressButton(
        ConsumerEventCategory.GET_QUOTES,
        EventActionImpl.SELECT_ATTACHMENT,
        "Take a Photo",
        PlatformFeatureContext().addValue(1,EventPlatformContext.GET_QUOTES.toString())
    )
  }

  fun onGalleryOptionClicked() {
    trackPressButton(
        ConsumerEventCategory.GET_QUOTES,
        EventActionImpl.SELECT_ATTACHMENT,
        "Choose from Library",
        PlatformFeatureContext().addValue(1,EventPlatformContext.GET_QUOTES.toString())
    )
  }

  private fun registerObservables() {
    // A failed upload shows an error dialog with the throwable's message; onCallComplete is empty
    // because the uploadsLiveData observer below refreshes the view.
    viewModel.uploadedAttachmentLiveData
      .observe(contract)
      .subscribe(object: ApiProgressObserver<FileAttachment, String>() {

        override fun onCallFailed(throwable: Throwable) {
          contract.onShowDialog(
            getString(R.string.attachment_error_alert_title),
            throwable.localizedMessage ?: throwable.toString()
          )
        }

        override fun onCallComplete(data: FileAttachment) {
        }
      })


    viewModel.uploadsLiveData.observe(contract) {
      contract.onUploadsUpdated(it)
      }

    viewModel.uploadErrorLiveData.observe(contract) {
      // Only FILE_SIZE_LIMIT errors produce a dialog, with the error's details formatted into the
      // message; other error types are ignored.
      if (it == JobAttachmentViewModel.ErrorType.FILE_SIZE_LIMIT) {
        contract.onShowDialog(getString(R.string.attachment_error_alert_title),
            getString(R.string.attachment_size_limit_message, it.details))
      }
    }

  }

  private fun processImageAttachment(list: List<String>) {

    // Images are processed against the longest-length dimension resource, truncated to whole
    // pixels. subscribeOn puts the processing on an io thread wherever it sits in the chain, while
    // results and errors come back on the main thread, where the view model and dialogs are
    // touched.
    val disposable = ImageProcessor(contract.getContext()!!)
      .getImageSizeProcessor(list, resources.getDimension(R.dimen.message_sending_longest_length).toInt())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe({
        it.forEach {
          val uriPath = Uri.fromFile(it)
          it.toString()

          // Each processed file is uploaded with its file URI string passed as both path
          // arguments.
          viewModel.upload(UploadJobAttachment(uriPath.toString(), uriPath.toString(), true), it, FileType.IMAGE)
        }
      },
          {
            contract.onShowDialog(getString(R.string.attachment_error_alert_title),
                                  it.localizedMessage ?: it.toString())
          })

    myCompositeDisposable.add(disposable)
  }

  private fun processPDFAttachment(list: List<String>) {

    // PDF_DIMEN is passed straight to the processor; each result pair holds an original file and a
    // bitmap file.
    val disposable = PDFProcessor(contract.getContext()!!)
      .processPDFToUpload(list, PDF_DIMEN, contract)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io()).subscribe({
        it.forEach {
          val uriPath = Uri.fromFile(it.first)
          val bmpPath = Uri.fromFile(it.second)

          val pathOfBmp = bmpPath.toString()
          val pathOfOriginal = uriPath.toString()
          // The bitmap file is what gets uploaded; both its URI and the original's go into the
          // attachment.
          viewModel.upload(
            UploadJobAttachment(pathOfBmp, pathOfOriginal, true),
            it.second,
            FileType.PDF
          )
        }
      },
          {
            contract.onShowDialog(getString(R.string.attachment_error_alert_title),
                                  it.localizedMessage ?: it.toString())
          })

    myCompositeDisposable.add(disposable)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Disposing cancels any image or PDF processing still running.
    myCompositeDisposable.dispose()
  }
}
