package com.mitetro.client.tracking.EventTracking

import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute

/**
 * Contexts, metadata and user attributes are collected first. buildAndSend then turns them into a
 * single event for the destination.
 */
interface TrackingAdapter {

    /**
     * Builds and sends the event as appropriate.
     * Handles differences between each analytics implementation.
     * Ignores ContextEventers that dont match that implementations use
     */
    fun buildAndSend()

    /**
     * Adds all desired ContextEventer to the tracking adapter
     * Silently ignores any contexts that do not work with the Adapter
     * @param contextList the contexts to be added
     */
    fun addContexts(contextList: List<Any>)

    /**
     * Adds meta data to be added to the event
     * this specific metaData is handled differently depending on which Adaptor implementation

     * @param metaData the metadata to be added
     */
    fun addMetaData(metaData: HashMap<MetaDataKey, String>)


    /**
     * Some implementations ignore user attributes entirely.
     */
    fun addUserAttributes(userAttributes: Map<UserAttribute, String>)



}
