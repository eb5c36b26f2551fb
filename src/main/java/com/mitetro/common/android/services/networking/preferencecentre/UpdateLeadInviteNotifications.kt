/*
 * Builds the Retrofit call that saves one lead invite notification preference to the gateway.
 * Callers must assign preference first, because createApiCall reads it to build the request and
 * fails without it.
 */
package com.mitetro.common.android.services.networking.preferencecentre

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.pojo.notifications.NotificationPreferences
import com.mitetro.common.android.services.networking.ApiCall
import com.mitetro.common.android.services.networking.calls.IGatewayApis
import retrofit2.Call
import retrofit2.Retrofit

class UpdateLeadInviteNotifications : ApiCall()
{
    /**
     * Stays null until a caller assigns it, and createApiCall refuses to build a request until
     * then; both its id and the object itself are handed to the gateway method.
     */
    var preference: NotificationPreferences.NotificationPreference? = null

    override fun getBaseUrl(): String
        {
            // 4 is the gateway API type
            return ApplicationRegistry.getApiSetter()
                    .getApi(4)
        }

    override fun createApiCall(retrofit: Retrofit): Call<*>
    {
        if (preference == null)
        {
            // The message names the missing setup step, which a bare !! failure would not.
            throw NullPointerException("The preference needs to be setup before the call can be made")
        }
        return retrofit.create(IGatewayApis::class.java)
                .updateLeadInviteNotificationPreferences(preference!!.id, preference!!)
    }
}
