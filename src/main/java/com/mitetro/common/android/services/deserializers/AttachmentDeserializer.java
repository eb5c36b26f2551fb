/*
 * Turns one JSON object into an Attachment in two passes. First, the standard parser from
 * ParsingUtils maps the top-level fields. Then the nested meta object, when it is present,
 * supplies the thumbnail URL, width and height. The Gson context passed in is not used, so only
 * the standard parser's own adapters apply to this object.
 */
package com.mitetro.common.android.services.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.utils.ParsingUtils;

import java.lang.reflect.Type;

/**
 * Will deserialize a single attachment from a json object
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
public class AttachmentDeserializer implements JsonDeserializer<Attachment> {

    private static final String KEY_ATTACHMENTS = "attachments";
    private static final String KEY_META = "meta";

    @Override
    public Attachment deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Gson parser = ParsingUtils.getStdGsonParser();

        // Top-level fields come from the standard parser. The three meta values are set on the
        // result afterwards, so they replace anything the parser set for those properties.
        Attachment an = parser.fromJson(jsonObject, Attachment.class);

        JsonElement jsonMeta = jsonObject.get(KEY_META);
        // A missing meta, a JSON null or a non-object meta leaves the thumbnail and size as the
        // parser left them. Once meta is an object, all three keys must be present, or the chained
        // getAs call throws.
        if (jsonMeta != null && jsonMeta.isJsonObject()) {
            JsonObject meta = jsonMeta.getAsJsonObject();
            an.setThumbUrl(meta.getAsJsonPrimitive("thumbnail_url").getAsString());
            an.setWidth(meta.getAsJsonPrimitive("width").getAsInt());
            an.setHeight(meta.getAsJsonPrimitive("height").getAsInt());

        }


        return an;
    }
}
