/*
 * Fixed set of tracking category labels that fulfil EventCategory; getCategoryString() returns
 * each constant's text, and toString() delegates to it so both give the same value.
 */
package com.mitetro.common.android.track;

public enum EventCategoryImpl implements EventCategory {
    ACCOUNT("Account"),
    ATTACHMENTS("Attachments"),
    DEEP_LINK("Deeplink"),
    CALL_OUTCOMES("Call Outcomes"),
    LEAD_MANAGEMENT("Lead Management"),
    /**
     * LOG_IN ("Log In") and LOGIN ("Login") are separate constants with different labels, so each
     * reports a distinct category.
     */
    LOG_IN("Log In"),
    LOGIN("Login"),
    MESSAGES("Messages"),
    SCHEDULE_REQUEST("Schedule Request"),
    PAYMENTS("Payments"),
    NAVIGATION("Navigation");

    private String myTitle;

    EventCategoryImpl(String myTitle) {
        this.myTitle = myTitle;
    }

    @Override
    public String toString() {
        return getCategoryString();
    }

    @Override
    public String getCategoryString() {
        return myTitle;
    }
}
