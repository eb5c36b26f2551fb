package com.mitetro.common.android.track;

/**
 * Fixed set of string values attached to tracking events, such as login types, login states, named
 * events and experiment identifiers. getEventValue() is the only accessor for the stored text;
 * toString() is not overridden, so it returns the constant name instead.
 */
public enum EventValues {
    LOGIN_TYPE_FACEBOOK("Facebook"),
    LOGIN_TYPE_USERNAME_PASSWORD("Username, Password"),
    LOGIN_TYPE_BANANA_JOB_ID("Banana, JobId,"),
    LOGIN_TYPE_MAGIC_LOGIN("Magic Login"),
    LOGIN_STATUS("Logged In"),
    LOGOUT_STATUS("Logged Out"),

    /**
     * Several constants share the same text: SCHEDULE_CLICK_EVENT_BRAZE,
     * ACTIVE_SCHEDULE_EXPERIMENT_ID and SCHEDULE_VARIATION all return "schedule_r2", so the value
     * alone cannot tell them apart.
     */
    SCHEDULE_CLICK_EVENT_BRAZE("schedule_r2"),
    ACTIVE_SCHEDULE_EXPERIMENT_ID("schedule_r2"),

    VIEWED_CALL_STATUS_BRAZE_EVENT("viewed call status screen"),
    VIEWED_CALL_LATER_BRAZE_EVENT("viewed call later screen"),
    VIEWED_CALL_LATER_FREE_TEXT_BRAZE_EVENT("viewed call later set timeframe screen"),
    CLICKED_CALL_NOW_BRAZE_EVENT("clicked call now"),
    CLICKED_CALL_LATER_BRAZE_EVENT("clicked call later"),
    PRESSED_CALL_LATER_SEND_BUTTON_BRAZE_EVENT("pressed call later send button"),
    PRESSED_SHARE_BUTTON_ON_PROFILE_BRAZE_EVENT("pressed share button on profile"),
    CLICKED_BACK_BUTTON_BRAZE_EVENT("clicked back button"),
    PRESSED_MESSAGE_FIELD_BRAZE_EVENT("pressed call later message field"),
    SEND_CALL_NOW_MESSAGE("send call now message"),
    SEND_CALL_LATER_MESSAGE("send call later message"),
    /**
     * The experiment id ("cnow_later_2") and the variation ("cnow_later") are different strings,
     * unlike the profile and schedule pairs, where the id and variation share one value.
     */
    ACTIVE_CALL_NOW_CALL_LATER_EXPERIMENT_ID("cnow_later_2"),
    CALL_NOW_CALL_LATER_VARIATION("cnow_later"),

    /**
     * PROFILE_EXPERIMENT_ID and PROFILE_VARIATION both return "profile_banner".
     */
    PROFILE_EXPERIMENT_ID("profile_banner"),
    PROFILE_VARIATION("profile_banner"),
    SCHEDULE_VARIATION("schedule_r2");


    /**
     * Set once by the constructor and only read through getEventValue().
     */
    private String myEventValue;

    EventValues(String myEventValue) {
        this.myEventValue = myEventValue;
    }

    /**
     * Callers must use this rather than toString(); for example, LOGIN_STATUS.getEventValue()
     * gives "Logged In", while toString() gives "LOGIN_STATUS".
     */
    public String getEventValue() {
        return myEventValue;
    }
}
