/*
 * Event context under the device recognition schema that stores a device token and a guid as
 * properties when it is built. Equality and hashing depend on the class alone, so every instance
 * equals every other, and a set keeps at most one.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext

class AppIdsContext(deviceToken: String, guId: String) : EventContext(SCHEMA_NAME) {

    init {
        putProperty(KEY_DEVICE_TOKEN, deviceToken)
        putProperty(KEY_GU_ID, guId)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AppIdsContext)
            return false
        return AppIdsContext::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return AppIdsContext::class.java.simpleName.hashCode()
    }

    companion object {
        private val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/device_recognition/jsonschema/1-0-0"
        private val KEY_DEVICE_TOKEN = "device_token"
        private val KEY_GU_ID = "guid"
    }
}
