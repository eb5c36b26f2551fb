package com.mitetro.consumer.android.track.messagecentre

import android.content.Context
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.Trackable
import com.mitetro.common.android.track.messagecentre.MessageCentreTrackerHelperImpl

/**
 * Each helper builds its own generator, so a site context set through one helper is not seen by
 * another.
 */
class ConsumerMessageCentreTrackerHelper(context: Context, trackable: Trackable) : MessageCentreTrackerHelperImpl<ConsumerMessageCentreContextGenerator>(
    trackable,
    ConsumerMessageCentreContextGeneratorImpl(context)
) {

    // Tracks through the base implementation, so the site context is not added
    fun trackItemWithoutSiteContext(eventCategory: EventCategory, eventAction: EventAction, label: String, property: String?, includeMessages: Boolean, includeAccount: Boolean, vararg contexts: EventContext) {
        super.trackItem(eventCategory, eventAction, label, property, includeMessages, includeAccount, true, *contexts)
    }

    override fun trackItem(eventCategory: EventCategory, eventAction: EventAction, label: String, property: String?, includeMessages: Boolean, includeAccount: Boolean, skipIfNoJob: Boolean, vararg contexts: EventContext) {
        // The site context is put before the caller's contexts and dropped when null. The
        // skipIfNoJob argument is not read; true is always passed on.
        val allContexts = arrayOf<EventContext?>(messageCentreContextGenerator.siteContext, *contexts).filterNotNullEventContexts()
        super.trackItem(eventCategory, eventAction, label, property, includeMessages, includeAccount, true, *allContexts)
    }

}
