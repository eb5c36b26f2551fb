/*
 * Connects one Braze instance to event tracking: the constructor fetches it from the application
 * context, every adapter wraps that same instance, and global-data updates push the signed-in user
 * and push token to it. handleNewGlobalEventData uses the setter's user id and token only as
 * triggers; the values it sends are read from UserAccountMgr. Adapters receive no global contexts
 * or user attributes.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators

import android.text.TextUtils
import com.braze.Braze
import com.mitetro.client.tracking.EventTracking.GlobalEventData
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackerCreator
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.TrackingAdaptors.BrazeAdapterImpl
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.utils.StringUtils

class BrazeTrackerCreator : TrackerCreator {
    /**
     * Assigned in init before any other method can run; all adapters share this instance.
     */
    private lateinit var braze: Braze

    init {
        setUpTracker()
    }

    override fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter) {
        if (!StringUtils.isEmpty(globalEventSetter.myUserId)) {
            sendUserDataToBraze()
        }

        if (!StringUtils.isEmpty(globalEventSetter.myGcmToken)) {
            registerNotificationTokenWithBraze()
        }
    }

    private fun registerNotificationTokenWithBraze() {
        val userAccountMgr = UserAccountMgr.getInstance()
        if (!userAccountMgr.hasFakeToken()) {
            // A token is set only when Braze holds none, so a later change of token is not
            // forwarded.
            if (TextUtils.isEmpty(braze.registeredPushToken)) {
                braze.setRegisteredPushToken(userAccountMgr.gcmToken)
            }
        }
    }

    private fun setUpTracker() {
        val appContext = HipApplication.getAppContext()!!
        braze = Braze.getInstance(appContext)
    }

    override fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter {
        val trackingAdapter: TrackingAdapter = BrazeAdapterImpl(braze)
        addGlobalEventDataToAdapter(trackingAdapter, globalEventData)
        return trackingAdapter
    }

    private fun addGlobalEventDataToAdapter(
        trackingAdapter: TrackingAdapter,
        globalEventData: GlobalEventData
    ) {
        // Nothing to do with this
    }

    /**
     * Switches Braze to the account's id, then sets the email on whichever user Braze reports as
     * current; nothing happens when no user is signed in.
     */
    private fun sendUserDataToBraze() {
        val currentUser = UserAccountMgr.getInstance().user
        if (currentUser != null) {
            braze.changeUser(currentUser.id.toString())
            val brazeUser = braze.currentUser
            brazeUser?.setEmail(currentUser.email)
        }
    }
}
