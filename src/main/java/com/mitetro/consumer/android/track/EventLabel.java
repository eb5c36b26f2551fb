/*
 * Tracking labels as enum constants whose toString yields the human-readable label text instead of
 * the constant name, so a constant can be passed wherever label text is expected.
 */
package com.mitetro.consumer.android.track;

public enum EventLabel {
    DEEPLINK_FORGOT_PASSWORD("forgot password deeplink"),
    DEEPLINK_FORGOT_PASSWORD_TIMEOUT("forgot password deeplink - timeout error"),
    DEEPLINK_FORGOT_PASSWORD_TIMEOUT_TRY_AGAIN("press try again - timeout error"),
    DEEPLINK_FORGOT_PASSWORD_TIMEOUT_CANCEL("press cancel - timeout error"),
    DEEPLINK_FORGOT_PASSWORD_EXPIRED("forgot password deeplink - expired link error"),
    DEEPLINK_FORGOT_PASSWORD_EXPIRED_RESEND("press resend - expired link error"),
    DEEPLINK_FORGOT_PASSWORD_EXPIRED_CANCEL("press cancel - expired link"),
    DEEPLINK_FORGOT_PASSWORD_SERVER_ERROR("forgot password deeplink - server error"),
    DEEPLINK_JOB_DETAIL_HANDSHAKE("Job detail page deeplink"),
    HI_PROJECTS_NEW_DESIGN("New design and has Categories, After Jobs Page"),
    HI_PROJECTS_AFTER_JOBS_PAGE("After Jobs Page"),
    /**
     * Holds two positional placeholders that callers fill with String.format, e.g.
     * format(toString(), "Plumber", "Recent") gives "Press Plumber - Homescreen Recent Jobs".
     */
    GET_QUOTES_HOME_SCREEN_JOBS("Press %1$s - Homescreen %2$s Jobs"),
    GET_QUOTES_PRESS_LEARN_MORE("Press How hipages works Button - Homescreen"),
    GET_QUOTES_PRESS_SEARCH("Press Search Bar - Homescreen"),
    /**
     * Single %s placeholder, filled by String.format with the pressed job label.
     */
    GET_QUOTES_SEARCH_PRESS_POPULAR_JOB("Press %s Label - Popular Jobs"),
    LEARN_MORE_CLOSE("Close"),
    LEARN_MORE_GET_STARTED("Get Started"),
    LEARN_MORE_SIGN_IN("Sign In"),
    SERVER_RESPONSE_SIGN_UP_SUCCESSFUL("Server Response - Sign up Successful"),
    SERVER_RESPONSE_SIGN_UP_FAILURE("Server Response - Failed to create account"),
    SIGN_UP_FACEBOOK_BUTTON("Press Sign up using Facebook Button"),
    LEARN_MORE_SIGN_UP("Press Sign up Button - How it works Screen"),
    GET_QUOTES_SIGN_UP("Press Sign up Button - Home screen");

    private String myTitle;

    EventLabel(String title) {
        myTitle = title;
    }

    /**
     * Returns the stored title, so name() and valueOf still work on the constant names, not on
     * these texts.
     */
    @Override
    public String toString() {
        return myTitle;
    }
}
