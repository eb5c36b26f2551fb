/*
 * Names the consumer app's event categories as an EventCategory, and categoryString returns each
 * constant's string. For example, LOG_IN_VIA_DEEPLINK reports "Log in - forgot password deeplink".
 */
package com.mitetro.consumer.android.track

import com.mitetro.common.android.track.EventCategory

enum class ConsumerEventCategory(private val myEventCategoryName: String) : EventCategory {
    COMMUNITY_FEED("Community Feed"),
    GET_QUOTES("Get Quotes"),
    HIRE("Hire"),
    LEARN_MORE("Learn More"),
    LOG_IN_VIA_DEEPLINK("Log in - forgot password deeplink"),
    PROFILE_BANNER("Profile Banner"),
    MY_JOBS("My Jobs"),
    PROJECT_QUESTION("Project Question"),
    SINGLE_JOB_MANAGEMENT("Single Job Management"),
    /**
     * ConsumerEventAction has a constant with the same name but a different string.
     */
    DEEPLINK_JOB_DETAIL_HANDSHAKE("Job detail page deeplink"),
    SIGNUP("Sign-up");

    override val categoryString: String
        get() = myEventCategoryName
}
