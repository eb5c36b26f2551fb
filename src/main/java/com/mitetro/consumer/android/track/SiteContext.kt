/*
 * Builds a tracking context under a fixed schema name, writing the site id and optional site
 * statistics as properties during construction. siteId is always written. Entity id and entity
 * type are written only when non-null. Rating, times rated and times hired are written only when
 * non-null and at least zero.
 */
package com.mitetro.consumer.android.track

import com.mitetro.client.tracking.EventTracking.EventContext

open class SiteContext(
        val siteId: Int,
        val entityId: Int?,
        val entityType: Int?,
        val startRating: Double?,
        val timesRated: Int?,
        val timesHired: Int?
) : EventContext(SCHEMA_NAME) {

    /**
     * Gives a context whose only property is site_id.
     */
    constructor(siteId: Int) : this(siteId, null, null, null, null, null)

    companion object {
        private const val SCHEMA_NAME =
                "iglu:au.com.hipagesgroup.hip/site/jsonschema/1-0-1"
        private const val KEY_SITE_ID = "site_id"
        private const val KEY_ENTITY_ID = "entity_id"
        private const val KEY_ENTITY_TYPE = "entity_type"
        private const val KEY_STAR_RATING = "star_rating"
        private const val KEY_TIMES_RATED = "times_rated"
        private const val KEY_TIMES_HIRED = "times_hired"
    }

    init {
        putProperty(KEY_SITE_ID, siteId)
        entityId?.let { putProperty(KEY_ENTITY_ID, it) }
        entityType?.let { putProperty(KEY_ENTITY_TYPE, it) }
        // For example, a startRating of -1.0 is left out, while 0.0 is written under star_rating.
        startRating?.takeIf { it >= 0 }?.let { putProperty(KEY_STAR_RATING, it) }
        timesRated?.takeIf { it >= 0 }?.let { putProperty(KEY_TIMES_RATED, it) }
        timesHired?.takeIf { it >= 0 }?.let { putProperty(KEY_TIMES_HIRED, it) }
    }
}
