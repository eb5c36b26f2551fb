/*
 * Declares what the presenter calls on its view: the lifecycle to observe against, refreshed
 * upload lists and error dialogs.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import androidx.lifecycle.Lifecycle

import com.mitetro.common.android.ui.presenters.PresenterContract

interface JobAttachmentContract : PresenterContract {
  override fun getLifecycle(): Lifecycle

  fun onUploadsUpdated(it: List<UploadJobAttachment>)
  fun onShowDialog(title: String, message: String)
}
