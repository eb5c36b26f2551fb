/*
 * Registers the device's Firebase messaging token with the backend as one app-loading step and
 * also runs Braze setup. Firebase delivers the token asynchronously; on success a single-use
 * background executor reconciles it with the token held by UserAccountMgr and, when none is held,
 * with a device-token row in the app datastore. The old and new ids are then sent to the server,
 * the outcome is recorded as a tracking event, and the previous token is restored if the request
 * fails.
 */
package com.mitetro.common.android.services.appLoading

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging
import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.common.android.EventTracking.trackItem
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.LegacyParameter
import com.mitetro.common.android.services.ApiService
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.utils.BrazeUtils
import com.stonecraft.datastore.Datastore
import com.stonecraft.datastore.exceptions.DatabaseException
import com.stonecraft.datastore.interaction.Query

import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors

import retrofit2.HttpException

class FCMLoader(loaderId: Int) : AppLoader(loaderId) {

    var newToken: String? = null
        private set
    /**
     * Returns before registration finishes, since registerWithFcm only attaches a listener; Braze
     * setup runs straight after without waiting for the token.
     */
    override fun load(context: Context) {
        registerWithFcm(context)
        BrazeUtils.setupAndRegister(context)
    }

    /**
     * Registers the device token with Firebase FCM
     *
     *
     * Returns immediately;
     *
     */
    private fun registerWithFcm(context: Context) {
         // Only a success listener is attached, so a failed token fetch sends nothing to the
         // server.
         FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    updateFcmWithServer(context, token)
                }
                // shutdown still runs the queued task but accepts no more, so each callback gets
                // its own thread that ends after one task.
                executor.shutdown()
            }
        }

    private fun updateFcmWithServer(context: Context, token: String) {
        val userInstance: UserAccountMgr = UserAccountMgr.getInstance()
        var deviceId: String? = userInstance.getGcmToken()
        val previousToken: String? = deviceId
        var newToken: String = token
        // The incoming token is stored before any server call; previousToken keeps the prior value
        // for rollback.
        userInstance.setGcmToken(newToken)
        val dataStore: Datastore? = Datastore.getDataStore("app")
        // The datastore Parameter row is read only when UserAccountMgr held no token.
        if (null != dataStore && TextUtils.isEmpty(deviceId)) {
            val query: Query = Query("Parameter").whereClause("param = 'device-token'")
            try {
                val parameters: Array<LegacyParameter> = dataStore.executeQuery(query, LegacyParameter::class.java)
                if (parameters.size > 0) {
                    deviceId = parameters[0].getValue()
                    // The datastore value replaces newToken only when Firebase delivered an empty
                    // token.
                    if (TextUtils.isEmpty(newToken)) {
                        newToken = deviceId!!
                    }
                }
            } catch (e: DatabaseException) {
                // The failure is reported but not fatal; registration continues with the Firebase
                // token or a placeholder.
                ErrorReportingMgr.logNonFatalError(
                        DatabaseException("Failed to get users device id/token. User will need to login again.", e))
            }
        }
        if(TextUtils.isEmpty(newToken)) {
            //no token available, so send a generated placeholder
            newToken = "NP-" + UUID.randomUUID()
        }
        // With no stored or datastore id, the same value is sent as both ids; for example, a first
        // run with token T sends (T, T).
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = newToken
        }
        val hipApp: HipApplication = context.applicationContext as HipApplication
        val builder: EventBuilder = hipApp.appServicesComponent.eventBuilder
        try {
            // The new token is stored before this request, which reports it as registered; a failed
            // request puts the previous token back, so the next run sends it as the old id.
            ApiService.setDeviceId(deviceId, newToken).execute<Any>()
            // Stores newToken again after the server accepts it, which matters when the datastore
            // fallback or the placeholder replaced the value stored earlier.
            userInstance.setGcmToken(newToken)
            builder.trackItem(EventCategoryImpl.ACCOUNT, EventActionImpl.REFRESH_TOKEN, "Server confirmed refresh token update")
            (context.applicationContext as HipApplication).setApplicationIdContexts()
        } catch (e: IOException) {
            userInstance.setGcmToken(previousToken)
            Log.e(FCMLoader::class.java.simpleName, "Failed to register the GCM token with the server [$e]")
            builder.trackItem(EventCategoryImpl.ACCOUNT, EventActionImpl.REFRESH_TOKEN, "Failed response from server")
        } catch (e: HttpException) {
            userInstance.setGcmToken(previousToken)
            Log.e(FCMLoader::class.java.simpleName, "Failed to register the GCM token with the server [$e]")
            builder.trackItem(EventCategoryImpl.ACCOUNT, EventActionImpl.REFRESH_TOKEN, "Failed response from server")
        } catch (t: Throwable) {
            Log.e(FCMLoader::class.java.simpleName, "Failed to register the GCM token with the server [$t]")
        }
    }
}
