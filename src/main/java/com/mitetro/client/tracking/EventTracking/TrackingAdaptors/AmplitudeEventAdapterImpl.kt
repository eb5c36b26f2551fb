/*
 * Implements every TrackingAdapter method with an empty body, so adding contexts, metadata or user
 * attributes and calling buildAndSend leave no trace and send nothing to any destination.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute

class AmplitudeEventAdapterImpl : TrackingAdapter {

    private val myMetaData = HashMap<MetaDataKey, String>()

    override fun buildAndSend() {

    }

    override fun addContexts(contextList: List<Any>) {
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) {
    }

    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {
    }
}
