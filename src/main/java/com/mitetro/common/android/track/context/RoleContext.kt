/*
 * Wraps a role string in a role-schema tracking context, with the init block writing it as the
 * only property and the companion factories supplying the tradie and consumer values.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext

/**
 * Snowplow EventContext describing the user's role.
 * Schema: iglu:au.com.hipagesgroup.hip/role/jsonschema/1-0-0
 */
class RoleContext internal constructor(val role: String) : EventContext(SCHEMA_NAME) {

    init {

        putProperty(ROLE, role)
    }

    /**
     * Any two RoleContext instances are equal whatever their role, and hashCode agrees by hashing
     * the class name.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is RoleContext) {
            return false
        }
        return RoleContext::class.java == o.javaClass
    }

    override fun hashCode(): Int {
        return RoleContext::class.java.simpleName.hashCode()
    }

    companion object {
        private const val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/role/jsonschema/1-0-0"
        private const val ROLE = "role"

        fun createTradieContext(): RoleContext {
            return RoleContext("tradie")
        }

        fun createConsumerContext(): RoleContext {
            return RoleContext("consumer")
        }
    }
}
