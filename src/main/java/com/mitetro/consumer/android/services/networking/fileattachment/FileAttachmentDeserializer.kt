/*
 * Turns the upload response into a FileAttachment. It reads data.attributes and maps those fields
 * with Gson, then parses the meta string inside attributes as a second JSON object to fill in mime
 * type and pixel size.
 */
package com.mitetro.consumer.android.services.networking.fileattachment

import android.util.Size
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mitetro.common.android.pojo.FileAttachment
import java.lang.reflect.Type

/**
 * Represents processor of the JSON payload for file attachment call.
 */
 public class FileAttachmentDeserializer : JsonDeserializer<FileAttachment> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FileAttachment {

        val attachmentDataObject = json?.asJsonObject?.get("data")?.asJsonObject
        val attachmentAttributesObject: JsonObject? = attachmentDataObject?.get("attributes")?.asJsonObject

        // meta arrives as a JSON-encoded string, so it is parsed again. If meta is missing, the
        // result is null, which leaves mimeType null and both sides zero.
        val meta = Gson().fromJson(attachmentAttributesObject?.get("meta")?.asString, JsonObject::class.java)
        val attachment = Gson().fromJson(attachmentAttributesObject, FileAttachment::class.java)

        attachment.mimeType = meta?.get("mimetype")?.asString
        val width = meta?.get("width")?.asString
        val height = meta?.get("height")?.asString
        // Missing or empty sides become 0: width "640" and height "" give Size(640, 0).
        // Non-numeric text throws NumberFormatException.
        val dimension = Size(
                if (width.isNullOrEmpty()) 0 else width.toInt(),
                if (height.isNullOrEmpty()) 0 else height.toInt()
        )
        attachment.dimension = dimension
        return attachment

    }
}
