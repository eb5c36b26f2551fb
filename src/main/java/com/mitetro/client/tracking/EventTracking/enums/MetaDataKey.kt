/*
 * Keys for tracking metadata. The Snowplow adapter reads CATEGORY, ACTION, LABEL, PROPERTY, VALUE
 * and SCREENVIEW.
 */
package com.mitetro.client.tracking.EventTracking.enums

enum class MetaDataKey (private val stringName : String = "") {
    LABEL,
    PROPERTY,
    CATEGORY,
    VALUE,
    ACTION,
    DESCRIPTION,
    SCREENVIEW,
    NON_INTERACTION_EVENT,
    BRANCH_JOB_POSTED_ID("job_id"),
    TRANSACTION_ID
}
