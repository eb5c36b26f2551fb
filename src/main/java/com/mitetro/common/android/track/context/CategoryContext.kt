/*
 * Event context under the category schema that holds one integer category_id. Its equals and
 * hashCode ignore the id, so contexts built for categories 3 and 7 compare equal and collide in a
 * set.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext

class CategoryContext(categoryId: Int) : EventContext(SCHEMA_NAME) {

    init {
        putProperty(KEY_CATEGORY_ID, categoryId)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CategoryContext)
            return false
        return CategoryContext::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return CategoryContext::class.java.simpleName.hashCode()
    }

    companion object {
        private const val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/category/jsonschema/1-1-0"
        private const val KEY_CATEGORY_ID = "category_id"
    }
}
