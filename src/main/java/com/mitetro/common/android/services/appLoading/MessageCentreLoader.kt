package com.mitetro.common.android.services.appLoading

import android.content.Context
import com.mitetro.common.android.getAppServices

/**
 * Initialises the message centre (Sendbird) for the logged in user. Connecting is left to the
 * screens, which observe the sync manager's ready status on the main thread.
 */
class MessageCentreLoader(loaderId: Int) : AppLoader(loaderId) {

    override fun load(context: Context) {
        context.getAppServices().messageCentreSyncer.initIfNeeded(context)
    }
}
