/*
 * Snapshots a GlobalEventSetter. setNewData clears both collections, copies the setter's context
 * list and user attributes, then removes each attribute listed for removal, so a key that is both
 * set and marked for removal ends up absent.
 */
package com.mitetro.client.tracking.EventTracking

import com.mitetro.client.tracking.EventTracking.enums.UserAttribute

/**
 * Holds the contexts and user attributes taken from a [GlobalEventSetter]
 */
class GlobalEventData {
    val eventContexts: MutableList<Any> = arrayListOf()
    val userAttributes = mutableMapOf<UserAttribute, String>()

    fun setNewData(globalEventSetter: GlobalEventSetter) {
        eventContexts.clear()
        userAttributes.clear()

        eventContexts.addAll(globalEventSetter.myContextList)
        userAttributes.putAll(globalEventSetter.myUserAttributes)

        globalEventSetter.myUserAttributesToRemove.forEach {
            userAttributes.remove(it)
        }
    }


}
