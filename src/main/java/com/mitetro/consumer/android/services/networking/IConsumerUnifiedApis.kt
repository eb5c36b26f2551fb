/*
 * Declares the multipart upload endpoint for attachments. The caller builds the file part, and the
 * response body is typed as FileAttachment.
 */
package com.mitetro.consumer.android.services.networking

import com.mitetro.common.android.pojo.FileAttachment
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Unified APIs Interface.
 */
interface IConsumerUnifiedApis {

    @Multipart
    @POST("attachments")
    fun uploadAttachment(
        @Part file: MultipartBody.Part
    ) : Call<FileAttachment>

}
