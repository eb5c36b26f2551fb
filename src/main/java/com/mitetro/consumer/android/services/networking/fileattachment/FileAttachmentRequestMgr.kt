/*
 * Uploads an attachment. It takes a service from the injected provider, configures that service's
 * call with the file and type, and runs it through the shared live data, which returns an
 * Observable of the result.
 */
package com.mitetro.consumer.android.services.networking.fileattachment

import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.pojo.FileType
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import io.reactivex.Observable
import java.io.File
import javax.inject.Provider

/**
 * Default implementation.
 */
class FileAttachmentRequestMgr
internal constructor(private val uploadAttachmentService : Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>>)
    : IFileAttachmentRequestMgr {

    override val uploadAttachmentLiveData: ApiLiveData2<FileAttachment, String> = ApiLiveData2()

    override fun upload(attachment: File, fileType: FileType): Observable<FileAttachment> {

        val service = uploadAttachmentService.get()
        // The call reads these values when its request is built, so they must be set before
        // executeApiCall.
        service.apiCall.setAttachment(attachment).setFileType(fileType)

        return uploadAttachmentLiveData.executeApiCall(service, attachment.name)
    }
}
