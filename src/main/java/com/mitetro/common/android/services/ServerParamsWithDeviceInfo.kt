/*
 * Request body identifying an app install and its device, with each property mapped to a JSON key
 * through Gson's SerializedName; DeviceInfo is the nested object sent under device_info.
 */
package com.mitetro.common.android.services

import com.google.gson.annotations.SerializedName

open class ServerParamsWithDeviceInfo {

    @SerializedName("app_id")
    var appId: Int? = null

    @SerializedName("device_token")
    var deviceToken: String? = null

    @SerializedName("device_info")
    var deviceInfo: DeviceInfo? = null

    /**
     * Unlike the nullable fields, the old and new token default to empty strings, so Gson, which
     * skips null fields by default, writes these two keys even when never set.
     */
    @SerializedName("device_token_new")
    var deviceTokenNew: String = ""

    @SerializedName("device_token_old")
    var deviceTokenOld: String = ""

    @SerializedName("kiwifruit")
    var kiwifruit: String? = null

    class DeviceInfo {
        @SerializedName("device_name")
        var deviceName: String? = null

        @SerializedName("device_model")
        var deviceModel: String? = null

        @SerializedName("app_version")
        var appVersion: String? = null

        @SerializedName("push_notifications_enabled")
        var pushNotificationsEnabled: String? = null

        @SerializedName("device_system_name")
        var deviceSystemName: String? = null

        @SerializedName("device_system_version")
        var deviceSystemVersion: String? = null
    }
}
