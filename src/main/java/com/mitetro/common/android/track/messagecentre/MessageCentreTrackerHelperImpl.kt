/*
 * Adds message-centre contexts to tracked events, then forwards them through the delegated
 * Trackable. The short trackItem overload fills in the MESSAGES category and forwards to the full
 * overload, which builds a platform context, reads the job, messages and account contexts from the
 * generator, and emits one event.
 */
package com.mitetro.common.android.track.messagecentre

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.Trackable
import com.mitetro.common.android.track.context.PlatformFeatureContext

/**
 * Delegates plain tracking to the given [Trackable] and context handling to the given generator.
 * Message centre events default to the MESSAGES category and carry the job, message and account contexts.
 */
open class MessageCentreTrackerHelperImpl<out T: MessageCentreContextGenerator>(
        trackable: Trackable,
        override val messageCentreContextGenerator: T
) : Trackable by trackable, MessageCentreContextGenerator by messageCentreContextGenerator,
        MessageCentreTrackerHelper<T>{

    /**
     * The boolean parameters are ordered differently here (skipIfNoJob before includeAccount) than
     * in the full overload, so callers must match each signature.
     */
    override fun trackItem(eventAction: EventAction, label: String, property: String?, includeMessages: Boolean, skipIfNoJob: Boolean, includeAccount: Boolean, vararg contexts: EventContext) {
        trackItem(MessageCentreEventCategories.MESSAGES, eventAction, label, property, includeMessages, includeAccount, skipIfNoJob, *contexts)
    }

    override fun trackItem(eventCategory: EventCategory, eventAction: EventAction, label: String, property: String?, includeMessages: Boolean, includeAccount: Boolean, skipIfNoJob: Boolean, vararg contexts: EventContext) {
        val platformContext = PlatformFeatureContext().addValue(
                1,
                MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
                .also { latestIt -> property?.let { latestIt.addValue(2, it) } }
        // With skipIfNoJob false, a missing job context does not stop tracking; the null entry is
        // passed on to filterNotNullEventContexts instead.
        if (jobContext == null && skipIfNoJob) return
        val filterOutContexts = arrayOf(jobContext,
                if (includeMessages) messagesContext else null,
                if (includeAccount) accountContext else null,
                platformContext,
                *contexts
        )
        // Resolves to the category, action, label and contexts overload that the class gets
        // through delegation.
        trackItem(eventCategory, eventAction, label, *filterOutContexts.filterNotNullEventContexts())
    }

}
