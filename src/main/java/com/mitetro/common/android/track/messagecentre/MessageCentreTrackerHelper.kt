package com.mitetro.common.android.track.messagecentre

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.Trackable

/**
 * interface to track Message Centre related events.
 */
interface MessageCentreTrackerHelper<out T : MessageCentreContextGenerator> :
    Trackable, MessageCentreContextGenerator {

    /**
     * Because T is covariant, a helper over a generator subtype can be used where one over the
     * base generator type is expected.
     */
    val messageCentreContextGenerator: T


    /**
     * Tracks a Message Centre event.
     *
     * @param eventAction - [EventAction]
     * @param label - Event related label.
     * @param detail - optional - Event detail.
     * @param eventContexts - optional - extra contexts (if any).
     */
    fun trackItem(eventAction: EventAction, label: String, detail: String? = null, vararg eventContexts: EventContext) {
        // This overload includes the messages context, leaves out the account context and tracks
        // even without a job context. The spread passes each context as its own vararg
        // element. Contexts cannot follow label positionally, so either supply detail (null works)
        // or name eventContexts.
        trackItem(eventAction, label, detail, true, false, false, *eventContexts)
    }

    /**
     * Tracks a Message Centre event.
     *
     * @param action - [EventAction]
     * @param label - Event related label.
     * @param platform - optional - Event detail.
     * @param includeMessages - whether the messages context is added.
     * @param skipIfNoJob - whether the event is dropped when there is no job context.
     * @param includeAccount - whether the account context is added.
     * @param eventContexts - optional - extra contexts (if any).
     */
    fun trackItem(
        action: EventAction, label: String, platform: String? = null,
        includeMessages: Boolean = true,
        skipIfNoJob: Boolean = false,
        includeAccount: Boolean = false,
        vararg eventContexts: EventContext
    )

    /**
     * Tracks an event of the given [EventCategory].
     *
     * @param category - [EventCategory]
     * @param action - [EventAction]
     * @param label - Event related label.
     * @param platform - optional - Event detail.
     * @param includeMessages - whether the messages context is added.
     * @param includeAccount - whether the account context is added.
     * @param skipIfNoJob - whether the event is dropped when there is no job context.
     * @param eventContexts - optional - extra contexts (if any).
     */
    fun trackItem(
        category: EventCategory,
        action: EventAction, label: String, platform: String? = null,
        includeMessages: Boolean = true,
        includeAccount: Boolean = false,
        skipIfNoJob: Boolean = false,
        vararg eventContexts: EventContext
    )

}
