/*
 * Builds the attachment upload call. Callers set the file and its type through chained setters,
 * then createApiCall wraps the file in a multipart part and sends it to the attachments endpoint.
 */
package com.mitetro.consumer.android.services.networking.fileattachment

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.pojo.FileType
import com.mitetro.consumer.android.services.networking.ConsumerApiCall
import com.mitetro.consumer.android.services.networking.IConsumerUnifiedApis
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File

/**
 * Makes the file attachment upload request call.
 */
 public class FileAttachmentCall : ConsumerApiCall() {

    private var myAttachment: File? = null
    /**
     * Stays UNKNOWN if setFileType is never called. Its mimeType becomes the part's content type.
     */
    private var myFileType: FileType = FileType.UNKNOWN

    fun setAttachment(attachment: File) : FileAttachmentCall {
        myAttachment = attachment
        return this
    }

    fun setFileType(fileType: FileType) : FileAttachmentCall {
        myFileType = fileType
        return this
    }

    override fun getBaseUrl(): String {
        // Unified API
        return ApplicationRegistry.getApiSetter().getApi(3)
    }

    /**
     * setAttachment must be called first, because the file is read with !!. The form field is
     * named file and the filename is the file's own name. A mime type that cannot be parsed gives
     * a null media type.
     */
    override fun createApiCall(retrofit: Retrofit): Call<*> {
        return retrofit.create(IConsumerUnifiedApis::class.java).uploadAttachment(
                MultipartBody.Part.createFormData(
                        "file",
                        myAttachment!!.name,
                        RequestBody.create(
                                myFileType.mimeType.toMediaTypeOrNull(),
                                myAttachment!!
                        )
                )
        )
    }
}
