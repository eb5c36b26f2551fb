package com.mitetro.consumer.android.track

/**
 * Constants for various Firebase events captured
 */
enum class FirebaseEventType(val eventType: String) {

    /**
     * These strings are the event names sent as given. Changing one starts a differently named
     * event.
     */
    JOB_POST_START("job_post_start"),
    JOB_POST_COMPLETED("job_post_completed"),
    ACCOUNT_CREATED("account_created"),
    MESSAGE_RECEIVED("message_received"),

}
