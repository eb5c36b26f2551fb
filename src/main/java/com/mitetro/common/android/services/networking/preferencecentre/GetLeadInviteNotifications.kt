/*
 * Builds the Retrofit call that fetches lead invite notification preferences: getBaseUrl chooses
 * the gateway base URL through the registry's API setter, and createApiCall turns the supplied
 * Retrofit into the unsent gateway call.
 */
package com.mitetro.common.android.services.networking.preferencecentre

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class GetLeadInviteNotifications : ApiCall()
{
    override fun getBaseUrl(): String
        {
            // 4 is the gateway API type
            return ApplicationRegistry.getApiSetter()
                    .getApi(4)
        }

    override fun createApiCall(retrofit: Retrofit): Call<*>
    {
        return retrofit.create(IGatewayApis::class.java)
                .getLeadInviteNotificationPreferences()
    }
}
