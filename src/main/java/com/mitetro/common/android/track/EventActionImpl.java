/*
 * Fixed set of tracking action labels, where each constant carries the text reported for it.
 * getActionString() fulfils the EventAction contract and toString() delegates to it, so string
 * concatenation or logging produces the same label the tracking calls receive.
 */
package com.mitetro.common.android.track;

public enum EventActionImpl implements EventAction {
    SELECT_ATTACHMENT("Select Attachment"),
    DEEP_LINK("Deep link"),
    SIGN_UP("Sign up"),
    INVITE_PUSH_NOTIFICATION("Invite Push Notification"),
    LOAD_CONVERSATIONS("Load Conversations"),
    LOG_INTO_APP("Log into App"),
    LOG_IN_USING_CODE("Log in Using code"),
    LOG_IN_USING_PASSWORD("Log in Using Password"),
    /**
     * The label text differs from the constant name; Enum.valueOf matches constant names, so
     * looking up by label needs a scan of values().
     */
    LOG_IN_NOTIFCATION_FB("notification displayed - FB"),
    MAIN_NAVIGATION("Main Navigation"),
    REFRESH_TOKEN("Refresh Token"),
    REQUEST_GET_JOB("Request Get Job"),
    REQUEST_GET_JOBS("Request Get Jobs"),
    /**
     * These two labels drop the schedule wording present in their constant names, so the reported
     * text is "Select Activity" and "Select Time".
     */
    SELECT_SCHEDULE_ACTIVITY("Select Activity"),
    SELECT_SCHEDULE_TIME("Select Time"),
    SCHEDULE_REQUEST_CUSTOMER_ADDRESS("Request Customer's Address"),
    SCHEDULE_SEND_REQUEST("Send Schedule Request"),
    SCHEDULE_INPUT_CUSTOM_MESSAGE("Input Custom Message"),
    SCHEDULE_SERVER_FAILED_RESPONSE("Failed Server Response"),
    SCHEDULE_SERVER_SUCCESSFUL_RESPONSE("Successful Server Response"),
    SELECT_QUICK_REPLY("Select Quick Reply"),
    SEND_MESSAGE("Send Message"),
    VIEW_BUSINESS("View Business"),
    VIEW_MESSAGES("View Messages");


    /**
     * Assigned once by the constructor and never changed afterwards; its exact spelling, spacing
     * and case is what gets reported, so editing a label changes the tracked value.
     */
    private String myTitle;

    EventActionImpl(String myTitle) {
        this.myTitle = myTitle;
    }

    /**
     * Returns the label rather than the constant name, e.g. SIGN_UP prints as "Sign up".
     */
    @Override
    public String toString() {
        return getActionString();
    }

    @Override
    public String getActionString() {
        return myTitle;
    }
}
