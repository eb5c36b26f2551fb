/*
 * Exposes auth data to JavaScript as the native module "AuthModule". Two promise methods resolve
 * with the request parameter maps built by ApiUtils. A blocking synchronous method returns the
 * signed-in user's fields directly.
 */
package com.mitetro.consumer.android.rn.packages.authpackage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.mitetro.common.android.accounts.UserAccountMgr

class AuthModule(private var reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule() {

    override fun getName(): String {
        return "AuthModule"
    }

    @ReactMethod
    fun gatewayAuthRequestParameters(promise: Promise) {
        promise.resolve(ApiUtils.createGatewayServerParams());
    }

    @ReactMethod
    fun legacyAPIAuthRequestParameters(promise: Promise) {
        promise.resolve(ApiUtils.createServerParams());
    }

    /**
     * Because it is blocking and synchronous, JavaScript receives the map as a plain return value
     * without a promise. With no user, the map comes back empty rather than null.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getAuth(): WritableMap? {
        val userAccountMgr = UserAccountMgr.getInstance();
        val params = Arguments.createMap();
        val hipUser = userAccountMgr?.user;
        if (hipUser != null) {
            // The ids and valueProductId go through toString, so they reach JavaScript as strings.
            params.putString("userId", hipUser?.id.toString());
            params.putString("accountId",hipUser.accountId.toString());
            params.putString("fullName",hipUser.fullName)
            params.putString("firstName",hipUser.firstName)
            params.putString("surname",hipUser.surname)
            params.putString("email",hipUser.email)
            params.putString("mobile",hipUser.mobile)
            params.putString("homePhone",hipUser.homePhone)
            params.putString("valueProductId",hipUser.valueProductId.toString())
        }

        return params
    }
}
