/*
 * Pairs a device description with a device token and exposes both through getters. The outer
 * constructor stores the two given objects. The two nested classes have no setters or value-taking
 * constructors, so outside this file their fields are filled only by reflection-based JSON
 * deserialization using the annotated keys. A device and its token share the "android_device_id"
 * key.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * An object used to send the registration details to the server when register using the service.
 *
 **********/
public class DeviceRegistration extends ModelBase<DeviceRegistration> {
    private DeviceDetails myDeviceDetails;
    private DeviceToken myDeviceToken;

    /**
     * Stores the given references as is; either may be null, and toString then prints "null" for
     * it.
     */
    public DeviceRegistration(DeviceDetails aDetails, DeviceToken aToken) {
        myDeviceDetails = aDetails;
        myDeviceToken = aToken;
    }

    public DeviceDetails getDeviceDetails() {
        return myDeviceDetails;
    }

    public DeviceToken getDeviceToken() {
        return myDeviceToken;
    }

    @Override
    public String toString() {
        return "DeviceRegistration{" +
                "myDeviceDetails=" + myDeviceDetails +
                ", myDeviceToken=" + myDeviceToken +
                '}';
    }

    /**
     * Describes a device by name, model, system name and version, plus a creator id and a numeric
     * device id.
     */
    public static class DeviceDetails {

        @SerializedName(value = "device_name")
        private String myName;

        @SerializedName(value = "device_model")
        private String myModel;

        @SerializedName(value = "device_system_version")
        private String myVersion;

        @SerializedName(value = "device_system_name")
        private String mySystemName;

        /**
         * A primitive int, so it stays 0 when the key is missing from the JSON.
         */
        @SerializedName(value = "created_by")
        private int myCreatedBy;

        /**
         * Uses the same "android_device_id" key as DeviceToken.myDeviceId, which links a token to
         * this device record.
         */
        @SerializedName(value = "android_device_id")
        private int myId;

        public String getName() {
            return myName;
        }

        public String getModel() {
            return myModel;
        }

        public String getVersion() {
            return myVersion;
        }

        public String getSystemName() {
            return mySystemName;
        }

        public int getCreatedBy() {
            return myCreatedBy;
        }

        public int getId() {
            return myId;
        }
    }

    public static class DeviceToken {

        @SerializedName(value = "token")
        private String myToken;

        @SerializedName(value = "android_device_id")
        private int myDeviceId;

        /**
         * A primitive boolean, so it stays false when "is_current" is absent.
         */
        @SerializedName(value = "is_current")
        private boolean myIsCurrent;

        @SerializedName(value = "created_by")
        private int myCreatedBy;

        /**
         * The token's own id, separate from the device id it belongs to.
         */
        @SerializedName(value = "android_device_token_id")
        private int myDeviceTokenId;

        public String getToken() {
            return myToken;
        }

        public int getDeviceId() {
            return myDeviceId;
        }

        public boolean isCurrent() {
            return myIsCurrent;
        }

        public int getCreatedBy() {
            return myCreatedBy;
        }

        public int getDeviceTokenId() {
            return myDeviceTokenId;
        }

    }

}
