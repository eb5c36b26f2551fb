/*
 * Tracks job attachments being uploaded, checking each file's size before starting one upload per
 * call and keeping the server's resulting attachments keyed by attachment id. Each upload's
 * subscription is stored under the same id, so cancelUpload or onCleared can dispose it. List
 * changes reach observers by assigning myUploads to myUploadsLiveData on the main thread.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.pojo.FileType
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.common.android.utils.getSizeInKb
import com.mitetro.consumer.android.services.networking.fileattachment.IFileAttachmentRequestMgr
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Limit in kilobytes: 10240 KB is 10 MB, and ErrorType.FILE_SIZE_LIMIT reports it divided by 1024,
 * giving "10".
 */
private const val MAX_FILE_SIZE_KB = 10240

class JobAttachmentViewModel(
    private val fileAttachmentRequestMgr: IFileAttachmentRequestMgr
) : HipViewModel() {

    /**
     * Every update assigns the same mutable myUploads list instance, not a copy.
     */
    internal val myUploadsLiveData = MutableLiveData<List<UploadJobAttachment>>()
    internal val myUploads = mutableListOf<UploadJobAttachment>()
    /**
     * Keyed by UploadJobAttachment.id; an entry is added only if the attachment is still in
     * myUploads when the result arrives.
     */
    internal val myUploadedAttachments = mutableMapOf<String, FileAttachment>()
    private val myUploadErrorLiveData = MutableLiveData<ErrorType>()
    private val myUploadDisposables = mutableMapOf<String, Disposable>()

    val uploadsLiveData: LiveData<List<UploadJobAttachment>>
        get() = myUploadsLiveData

    val uploadedAttachmentLiveData: ApiLiveData2<FileAttachment, String>
        get() = fileAttachmentRequestMgr.uploadAttachmentLiveData

    val uploadedAttachments: List<FileAttachment>
        get() = myUploadedAttachments.values.toList()

    val uploadErrorLiveData: LiveData<ErrorType>
        get() = myUploadErrorLiveData

    fun load() {
        myUploadsLiveData.value = myUploads
    }

    /**
     * Must run on the main thread, because it sets LiveData values directly; an oversized file
     * only raises FILE_SIZE_LIMIT and is never added to the list.
     */
    fun upload(attachment: UploadJobAttachment, file: File, fileType: FileType) {
        if (!isWithinAllowedFileSize(file)) {
            myUploadErrorLiveData.value = ErrorType.FILE_SIZE_LIMIT
            return
        }

        myUploads.add(attachment)
        myUploadsLiveData.value = myUploads
        fileAttachmentRequestMgr.upload(file, fileType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FileAttachment> {
                override fun onNext(t: FileAttachment) {
                    attachment.isLoading = false
                    myUploadsLiveData.value = myUploads

                    // Skips storing the result if cancelUpload removed the attachment before the
                    // server answered.
                    if (myUploads.contains(attachment)) {
                        myUploadedAttachments[attachment.id] = t
                    }
                }

                // A failed upload drops out of the list without posting anything to
                // uploadErrorLiveData.
                override fun onError(e: Throwable) {
                    myUploads.remove(attachment)
                    myUploadsLiveData.value = myUploads
                }

                override fun onComplete() { }

                override fun onSubscribe(d: Disposable) {
                    myUploadDisposables[attachment.id] = d
                }
            })
    }

    /**
     * Removes the attachment and any stored result, and disposes the request if its subscription
     * is still registered.
     */
    fun cancelUpload(attachment: UploadJobAttachment) {
        myUploads.remove(attachment)
        myUploadsLiveData.value = myUploads
        myUploadedAttachments.remove(attachment.id)
        myUploadDisposables.remove(attachment.id)?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        myUploadDisposables.values.forEach { it.dispose() }
        myUploadDisposables.clear()
    }

    /**
     * The comparison is strict, so a file of exactly 10240 KB is rejected.
     */
    private fun isWithinAllowedFileSize(file: File) =
        file.getSizeInKb() < MAX_FILE_SIZE_KB

    enum class ErrorType(val details: String) {
        FILE_SIZE_LIMIT(MAX_FILE_SIZE_KB.div(1024).toString())
    }
}
