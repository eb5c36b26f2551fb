/*
 * Event context under the app version schema whose only property is the version AppUtils reports
 * when the instance is built. Equality and hashing depend only on the class, so two instances
 * compare equal even if they hold different versions, and a set keeps just one of them.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.utils.AppUtils

/**
 * Context object that tracks the version of the app.
 */
class AppVersionContext : EventContext {

    /**
     * Create an instance of the app version context
     */
    constructor() : super(SCHEMA_NAME) {
        val appVersion = AppUtils.getAppVersion()
        putProperty(KEY_APP_VERSION, appVersion)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AppVersionContext)
            return false
        return AppVersionContext::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return AppVersionContext::class.java.simpleName.hashCode()
    }

    companion object {
        private val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/app_version/jsonschema/1-0-0"
        private val KEY_APP_VERSION = "app_version"
    }
}
