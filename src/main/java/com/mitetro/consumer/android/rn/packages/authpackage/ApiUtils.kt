/*
 * Builds the device and account parameters that React Native sends with auth requests, in two
 * shapes. The legacy API gets a flat map whose keys spell out the nesting in bracket form, and the
 * gateway gets nested payload and device_info maps. Both read the app version, build properties,
 * the API app id and account state from UserAccountMgr. The token fields are filled only when the
 * account is registered with GCM, and otherwise a non-fatal error is reported. The kiwifruit field
 * is added only when that token is non-empty.
 */
package com.mitetro.consumer.android.rn.packages.authpackage

import android.os.Build
import android.text.TextUtils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.utils.AppUtils

class ApiUtils {
    companion object {
        /**
         * State is read on each call. For example, a registered account with token "t" gives
         * push_notifications_enabled 1, and device_token, device_token_new and device_token_old
         * are all "t".
         */
        fun createServerParams(): WritableMap {
            // Keys are written as flat bracketed strings instead of nested maps
            val instance: UserAccountMgr = UserAccountMgr.getInstance()
            val payload = Arguments.createMap()
            payload.putString("payload[device_info][app_version]", AppUtils.getAppVersion())
            // device_model carries the build product name, and device_name carries the
            // manufacturer.
            payload.putString("payload[device_info][device_model]", android.os.Build.PRODUCT)
            payload.putString("payload[device_info][device_name]", android.os.Build.MANUFACTURER)
            payload.putString("payload[device_info][device_system_name]", "Android ${Build.VERSION.SDK_INT}")
            payload.putString("payload[app_id]",ApplicationRegistry.getApiAppId())
            payload.putString("payload[device_info][device_system_version]", android.os.Build.VERSION.RELEASE)

            // Stored as an int, 1 or 0, rather than a boolean, and reused below to gate the token
            // fields.
            val hasGcmToken = if (instance.isRegisteredWithGcm) 1 else 0
            payload.putInt("payload[device_info][push_notifications_enabled]", hasGcmToken)

            if (hasGcmToken != 0) {
                payload.putString("payload[device_token]", UserAccountMgr.getInstance().gcmToken)
                payload.putString("payload[device_token_new]", UserAccountMgr.getInstance().gcmToken)
                payload.putString("payload[device_token_old]", UserAccountMgr.getInstance().gcmToken)
            } else {
                // Only logs the error, and the map is still returned without any token fields.
                ErrorReportingMgr.logNonFatalError(IllegalArgumentException("gcm token is null"))
            }

            if (!TextUtils.isEmpty(instance.kiwiFruitToken)) {
                payload.putString("payload[kiwifruit]", UserAccountMgr.getInstance().kiwiFruitToken)
            }

            return payload
        }

        /**
         * Holds the same values as createServerParams, but nested: the result contains only a
         * payload map, which holds device_info, app_id and the optional token fields.
         */
        fun createGatewayServerParams(): WritableMap {
                val instance: UserAccountMgr = UserAccountMgr.getInstance()
                val requestParams = Arguments.createMap()
                val payloadParams = Arguments.createMap()
                val deviceInfo = Arguments.createMap()

                deviceInfo.putString("app_version", AppUtils.getAppVersion())
                deviceInfo.putString("device_model", android.os.Build.PRODUCT)
                deviceInfo.putString("device_name", android.os.Build.MANUFACTURER)
                deviceInfo.putString("device_system_name", "Android ${Build.VERSION.SDK_INT}")
                deviceInfo.putString("device_system_version", android.os.Build.VERSION.RELEASE)
                val hasGcmToken = if (instance.isRegisteredWithGcm) 1 else 0
                deviceInfo.putInt("push_notifications_enabled", hasGcmToken)
                payloadParams.putMap("device_info",deviceInfo)
                payloadParams.putString("app_id",ApplicationRegistry.getApiAppId())


                if (hasGcmToken != 0) {
                    payloadParams.putString("device_token", UserAccountMgr.getInstance().gcmToken)
                    payloadParams.putString("device_token_old", UserAccountMgr.getInstance().gcmToken)
                    payloadParams.putString("device_token_new", UserAccountMgr.getInstance().gcmToken)
                } else {
                    ErrorReportingMgr.logNonFatalError(IllegalArgumentException("gcm token is null"))
                }

                if (!TextUtils.isEmpty(instance.kiwiFruitToken)) {
                    payloadParams.putString("kiwifruit", UserAccountMgr.getInstance().kiwiFruitToken)
                }

                // putMap nests the maps, so the device info ends up at payload.device_info.
                requestParams.putMap("payload", payloadParams)

                return requestParams
        }

    }
}
