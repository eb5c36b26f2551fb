/*
 * Builds the gateway authorisation request: the base URL comes from the registry's API setter, and
 * the call wraps device-info params in AuthServerParamsWrapper before posting them through
 * IGatewayApis.
 */
package com.mitetro.common.android.services.networking.calls

import android.util.Log
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import retrofit2.Call
import retrofit2.Retrofit

class GatewayAuthCall : ApiCall() {
    override fun getBaseUrl(): String? {
        // 4 is the gateway API type
        return ApplicationRegistry.getApiSetter().getApi(4)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*>? {
        // Params are built as AuthServerParams so its timestamps and job IDs are included.
        val serverParams = getPostServerParamsWithDeviceInfoInset(AuthServerParams::class.java)
        val api = retrofit.create(IGatewayApis::class.java)
        val wrapper = AuthServerParamsWrapper(serverParams)
        Log.d("GatewayAuthTracking", "Auth to gateway payload created")
        return api.getAuthTokens(wrapper)
    }

}
