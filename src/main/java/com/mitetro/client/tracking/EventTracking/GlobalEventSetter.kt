package com.mitetro.client.tracking.EventTracking

import com.mitetro.client.tracking.EventTracking.enums.UserAttribute

/**
 * Setters return this so calls can be chained. Nothing reaches the factory until buildAndSet is
 * called.
 */
open class GlobalEventSetter(private var myTrackingAdapterFactory: TrackingAdapterFactory) {

    var myUserId: String? = null
        private set
    private var isAppInBackground: Boolean? = null
    var myGcmToken: String? = null
        private set
    val myContextList = mutableSetOf<Any>()
    val myUserAttributes = HashMap<UserAttribute, String>()
    val myUserAttributesToRemove = mutableListOf<UserAttribute>()


    /**
     * Sets the users UserID
     * @param userId userId to which all subsequent events will be attributed until set otherwise
     */
    open fun setUserId(userId: String): GlobalEventSetter {
        this.myUserId = userId
        return this
    }

    /**
     * Sets the appeared backgrounded status
     * @param appBackgrounded true/false to which all subsequent events will set the same until set otherwise
     */
    fun setIsAppBackgrounded(appBackgrounded: Boolean): GlobalEventSetter {
        this.isAppInBackground = appBackgrounded
        return this
    }

    /**
     * Add a global context for this event. All events will contain this context
     * @param context context to be added
     */
    open fun addGlobalContext(context: Any): GlobalEventSetter {
        // Removing first moves a context that is already present to the end of the set's insertion
        // order, and the new instance replaces an equal one.
        myContextList.remove(context)
        myContextList.add(context)
        return this
    }

    /**
     * Removes a context from the global event list
     * @param context context to be removed
     */
    open fun removeGlobalContext(context: Any): GlobalEventSetter {
        myContextList.remove(context)
        return this
    }


    /**
     * Pushes the current global values to the TrackingAdapterFactory
     */
    fun buildAndSet(){
        // Passes this instance itself, so creators read whatever values it holds at the time of
        // the call.
        myTrackingAdapterFactory.updateGlobalEventSetter(this)
    }

}
