/*
 * A named schema context whose properties go into eventMap through chained putProperty calls.
 * Equality and hash use schemaName only, so two contexts with the same schema but different
 * properties compare equal.
 */
package com.mitetro.client.tracking.EventTracking

open class EventContext(val schemaName: String) : ContextEventer {

    override val eventMap: MutableMap<String, Any> = mutableMapOf()

    fun putProperty(propertyName: String, propertyValue: Any): EventContext {
        eventMap.put(propertyName, propertyValue)
        return this
    }

    fun getProperty(propertyName: String): Any? = eventMap.get(propertyName)

    override fun hashCode(): Int {
        return schemaName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is EventContext) return false
        return other.schemaName == this.schemaName
    }
}
