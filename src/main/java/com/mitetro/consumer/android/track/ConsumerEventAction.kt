/*
 * Lists the consumer app's tracked actions as an EventAction, and each constant's string is what
 * actionString reports. Constant names and strings do not always match. For example,
 * SELECT_SCHEDULE_WITH_TRADIE reports "Request Schedule with Tradie" and
 * DEEPLINK_JOB_DETAIL_HANDSHAKE reports "sms link pressed", so a tracked value maps back to its
 * constant by the string. The strings also vary in case, from title case to lowercase phrases to
 * "NO" and "YES".
 */
package com.mitetro.consumer.android.track

import com.mitetro.common.android.track.EventAction

/**
 * The string is private and is exposed only through actionString.
 */
enum class ConsumerEventAction(private val myActionName: String) : EventAction {

    ACTION_BUSINESS("Action Business"),

    ANSWER_QUESTION("Answer Question"),

    CONFIRM_CLOSE_DIALOG("Confirm Close Dialog"),

    DEEPLINK_APP_OPENED("app opened - deeplink"),
    DEEPLINK_APP_LOGIN_SUCCESS("successfully logged in"),
    DEEPLINK_APP_NOTIFICATION_DISPLAYED("notification displayed"),
    DEEPLINK_APP_NOTIFICATION_PRESSED("notification pressed"),

    DESCRIBE_JOB("Describe Job"),

    EDIT_JOB("Edit Job"),

    HI_PROJECTS_ANSWER_NO("NO"),
    HI_PROJECTS_ANSWER_YES("YES"),
    HI_PROJECTS_MORE_CATEGORIES("more_categories"),
    HI_PROJECTS_POPUP_DISPLAYED("Popup displayed"),

    HOW_IT_WORKS("How it Works"),

    MAIN_MENU_NAVIGATION("Main Menu Navigation"),

    MAKE_A_PAYMENT("Make a Payment"),

    MY_JOBS_NAVIGATION("My Jobs Navigation"),

    NO_JOBS("No Jobs"),

    NOTIFY_OTHER_BUSINESSES("Notify Other Businesses"),

    PROVIDE_CONTACT_DETAILS("Provide Contact Details"),

    REQUEST_RECEIPT("Request Receipt"),

    SEARCH_CATEGORY("Search Category"),

    SELECT_SCHEDULE_WITH_TRADIE("Request Schedule with Tradie"),
    SCHEDULE_ABORT("Abort Scheduling"),

    SELECT_CATEGORY("Select Category"),

    SELECT_LOCATION("Select Location"),

    SELECT_START_DATE("Select Start Date"),

    SELECT_SUB_CATEGORY("Select Sub Category"),

    SEND_PERSONALISED_MESSAGE("Send Personalised Message"),

    SINGLE_JOB_NAVIGATION("Single Job Navigation"),

    SUBMIT_JOB("Submit Job"),

    VIEW_TRADIE_PROFILE("View Tradie Profile"),

    VIEW_JOB("View Job"),

    VIEW_LOCAL_RECOMMENDATIONS("View Local Recommendations"),

    CREATE_ACCOUNT("Create Account"),

    SELECT_WAILISTED_BUSINESS("Select Waitlisted Business"),

    CONFIRM_HIRE_DIALOGUE("Confirm Hire Dialogue"),

    CONTACT_DETAILS("Contact Details"),

    VERIFY_PHONE("Verify Phone"),

    DEEPLINK_JOB_DETAIL_HANDSHAKE("sms link pressed"),

    POSTS_JOB("Posts Job");


    /**
     * Returns the constructor string unchanged, so editing a constant's string changes the value
     * reported for that action.
     */
    override val actionString: String get() = myActionName
}
