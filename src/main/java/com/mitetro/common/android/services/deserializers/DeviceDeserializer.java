/*
 * Builds a DeviceRegistration from a response object that holds two nested objects: one under
 * android_device and one under android_device_token. Each is mapped through the Gson context into
 * the matching nested type, and both are then passed to the constructor.
 */
package com.mitetro.common.android.services.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.DeviceRegistration;

import java.lang.reflect.Type;

/**
 * Will deserialize a device response
 */
public class DeviceDeserializer implements JsonDeserializer<DeviceRegistration> {

    private static final String KEY_DEVICE_TOKEN = "android_device_token";
    private static final String KEY_DEVICE = "android_device";


    /**
     * {
     *  "id": "513",
     *  "device_uid": "858932022002289",
     *  "model": "generic_x86",
     *  "manufacturer": "unknown",
     *  "os_version": "4.4.2",
     *  "app_version": "a1.0.0b1",
     *  "last_active": "2014-10-10 17:54:28",
     *  "created_at": "2014-10-10 17:54:28"
     * }
     *
     * @return a populated device registration otject
     */
    @Override
    public DeviceRegistration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Going through the context means adapters registered on the calling Gson apply to both
        // nested types. The value under each key must be a JSON object, because getAsJsonObject
        // casts it.
        DeviceRegistration.DeviceDetails deviceDetails = context.deserialize(jsonObject.getAsJsonObject(KEY_DEVICE), DeviceRegistration.DeviceDetails.class);
        DeviceRegistration.DeviceToken deviceToken = context.deserialize(jsonObject.getAsJsonObject(KEY_DEVICE_TOKEN), DeviceRegistration.DeviceToken.class);

        return new DeviceRegistration(deviceDetails, deviceToken);
    }
}
