/*
 * Supplies the response processor for FileAttachmentCall with a single FileAttachmentDeserializer,
 * so upload responses are parsed through its data.attributes handling.
 */
package com.mitetro.consumer.android.services.networking.fileattachment

import com.google.gson.JsonDeserializer
import com.mitetro.common.android.pojo.FileAttachment
import com.mitetro.common.android.services.networking.ApiResponseProcessor

/**
 * Processes file attachment API response.
 */
 public class FileAttachmentResponse
public constructor(): ApiResponseProcessor<FileAttachmentCall, FileAttachmentDeserializer>() {

    override fun getDeserializers(call: FileAttachmentCall?): Array<JsonDeserializer<FileAttachment>> {
        return arrayOf(FileAttachmentDeserializer())
    }
}
