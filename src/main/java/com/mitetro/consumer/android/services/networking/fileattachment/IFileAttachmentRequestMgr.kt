/*
 * Contract for uploading attachments. upload starts a request for a file and type and returns an
 * Observable, and uploadAttachmentLiveData exposes the live data the upload runs through.
 */
package com.mitetro.consumer.android.services.networking.fileattachment

import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.pojo.FileType
import com.mitetro.common.android.services.networking.ApiLiveData2
import io.reactivex.Observable
import java.io.File

/**
 * Represents the upload attachment request manager.
 */
 public interface IFileAttachmentRequestMgr {

    val uploadAttachmentLiveData: ApiLiveData2<FileAttachment, String>

    fun upload(attachment: File, fileType: FileType): Observable<FileAttachment>

}
