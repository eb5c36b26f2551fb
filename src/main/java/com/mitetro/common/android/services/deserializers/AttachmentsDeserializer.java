/*
 * Converts a JSON array of attachment objects into a list in array order, passing each element
 * through one AttachmentDeserializer. Input that is not an array is reported as a non-fatal error
 * through ErrorReportingMgr and yields an empty list rather than an exception. Callers therefore
 * get a list on both paths.
 */
package com.mitetro.common.android.services.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.services.ErrorReportingMgr;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Will deserialize a json array of attachments into a list of attachments
 * Attachment: {
 *      "id":2,
 *      "created_by":1,
 *      "created_at":"2014-09-04 20:49:59",
 *      "url":"...",
 *      "filename":"IMG_0030.JPG",
 *      "deleted":"0",
 *      "meta":{
 *          "thumbnail_url":"...",
 *          "width":100,
 *          "height":100
 *          }
 *      }
 */
public class AttachmentsDeserializer implements JsonDeserializer<List<Attachment>> {

    private static final String KEY_ATTACHMENTS = "attachments";
    private static final String KEY_META = "meta";

    @Override
    public List<Attachment> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Created up front so the error path also returns a list. An empty array gives an empty
        // list.
        List<Attachment> attachments = new ArrayList<Attachment>();

        if (jsonElement.isJsonArray()){
            Iterator iterator = jsonElement.getAsJsonArray().iterator();

            // A single instance serves every element, since AttachmentDeserializer holds no
            // instance state between calls.
            AttachmentDeserializer attachmentDeserializer = new AttachmentDeserializer();
            while (iterator.hasNext()) {
                JsonElement item = (JsonElement) iterator.next();
                // Each element must be a JSON object, because AttachmentDeserializer calls
                // getAsJsonObject on it. Any other element throws and aborts the whole list, not
                // just that item.
                Attachment attachment = attachmentDeserializer.deserialize(item, Attachment.class, jsonDeserializationContext);
                attachments.add(attachment);
            }
        } else {
            // The element is concatenated through its toString, so the reported message carries
            // the raw JSON that was received.
            ErrorReportingMgr.logNonFatalError(new JsonSyntaxException("Attachment deserialiser received a non json array [" + jsonElement + "]"));

        }


        return attachments;
    }
}
