package com.mitetro.common.android.track;

/**
 * Fixed set of platform context labels attached to tracking events. Each constant stores its
 * display text, and toString() is the only way the enum exposes it, so callers get the label by
 * converting the constant to a string; name() still yields the constant identifier. Labels do not
 * always match their names, for example LOGIN gives "Log in" and SIGN_UP gives "Sign-up".
 */
public enum EventPlatformContext {
    ACCESS_OR_LEAVE("Access or Leave"),
    ACCEPT_LEAD("Accept Lead"),
    APP("App"),
    ATTACHMENTS("Attachments"),
    BILLING("Billing"),
    CALL_OUTCOME("Call Outcome"),
    COMMUNITY_FEED("Community Feed"),
    COLLECT_PAYMENT("Collect Payment"),
    CONTACT_CONSUMER("Contact Consumer"),
    CONVERSATION("Conversation"),
    CREDIT_BALANCE("Credit Balance"),
    CREDIT_CARDS("Credit Cards"),
    DECLINE_LEAD("Decline Lead"),
    EMAIL("Email"),
    GET_QUOTES("Get Quotes"),
    HELP("Help"),
    HELP_AND_SUPPORT("Help & Support"),
    HIPAGES_FEEDBACK("hipages Feedback"),
    HIRE("Hire"),
    HOME("Home"),
    INVITES("Invites"),
    INVOICES("Invoices"),
    JOB_DETAILS("Job Details"),
    LEAD_HELP_TEXT("Lead Help Text"),
    LEAD_INVITATION("Lead Invitation"),
    LEAD_MANAGEMENT("Lead Management"),
    LEAD_PACK_UPSELL("Lead Pack Upsell"),
    LEAD_PRICE_FEEDBACK("Lead Price Feedback"),
    LEAD_STATUS("Lead Status"),
    LOGIN("Log in"),
    MANAGE_ACCOUNT("Manage Account"),
    MANAGE_BANK_ACCOUNT("Manage Bank Account"),
    /**
     * MESSAGE, MESSAGES and MESSAGE_CENTRE are three distinct contexts with three distinct labels.
     */
    MESSAGE("Message"),
    MESSAGES("Messages"),
    MESSAGE_CENTRE("Message Centre"),
    SCHEDULING("Scheduling"),
    MY_JOBS("My Jobs"),
    MY_VOUCHERS("My Vouchers"),
    NAVIGATION("Navigation"),
    NOTES("Notes"),
    /**
     * Singular and plural forms are separate constants, reporting "Notification" and
     * "Notifications" respectively.
     */
    NOTIFICATION("Notification"),
    NOTIFICATIONS("Notifications"),
    PAYMENTS("Payments"),
    PAYWALL("Pay Wall"),
    QUIZ("Quiz"),
    PHONE("Phone"),
    PROFILE("Profile"),
    PROFILE_PAGE("Profile Page"),
    PROMOTIONS("Promotions"),
    RECEIPT_REQUEST("Receipt Request"),
    RECOMMENDATION("Recommendation"),
    REQUEST("Request"),
    REQUEST_PAYMENT("Request Payment"),
    REVIEWS("Reviews"),
    SEARCH("Search"),
    SETTINGS("Settings"),
    SIGN_UP("Sign-up"),
    SPLASH_SCREEN("Splash Screen"),
    SUGGESTED_TASK("Suggested Task"),
    SUPPORT("Support"),
    TUTORIAL("Tutorial"),
    UPGRADE("Upgrade"),
    USAGE("Usage"),
    VIEW_LEAD_PACK("View Lead Pack"),
    VIEW_MESSAGES("View Messages"),
    WAITLIST_LEAD("Waitlist Lead"),
    REENGAGEMENT("Reengagement"),
    MANAGE_BANK_DETAILS("Manage Bank Details"),
    /**
     * These labels omit the frictionless prefix: FRICTIONLESS_LOGIN_CODE_VERIFIED reports "Code
     * Verified" and FRICTIONLESS_LOGIN_VERIFY_CODE reports "Verify Code".
     */
    FRICTIONLESS_LOGIN_CODE_VERIFIED("Code Verified"),
    FRICTIONLESS_LOGIN_VERIFY_CODE("Verify Code"),
    ASSISTED_CATEGORY_SELECTION("Assisted Category Selection"),
    DUNNING_NOTIFICATION("Dunning Notification"),
    PREDUNNING_NOTIFICATION("PreDunning Notification");



    /**
     * Set once in the constructor; there is no getter, so this text leaves the enum only through
     * toString().
     */
    private String myTitle;

    EventPlatformContext(String myTitle) {
        this.myTitle = myTitle;
    }

    /**
     * Overrides Enum.toString, so string concatenation gives the label, e.g. HELP_AND_SUPPORT
     * becomes "Help & Support", not the constant name.
     */
    @Override
    public String toString() {
        return myTitle;
    }
}
