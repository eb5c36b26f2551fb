package com.mitetro.common.android.track

import java.io.Serializable

/**
 * Interface that defines the action for an event.
 *
 */
interface EventAction : Serializable {
    /**
     * Text recorded as the event's action. The interface extends Serializable, so actions can be
     * stored in serialized form.
     */
    val actionString: String
}
