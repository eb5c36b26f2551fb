package com.mitetro.common.android.track;

/**
 * Fixed set of screen names used when tracking screen views. Each constant holds the text to
 * report, and toString() returns that text, so converting a constant to a string gives the screen
 * label rather than its identifier. Several labels differ from their constant names, so code that
 * maps reported names back to constants must compare against toString() over values() instead of
 * calling valueOf.
 */
public enum EventScreenNames {
    ACCEPTED("Accepted"),
    ARCHIVED("Archived"),
    BILLING("Billing"),
    BUSINESSES("Businesses"),
    BUSINESS_PROFILE_PAGE("Business Profile Page"),
    CLOSED_JOBS("Closed Jobs"),
    COMMUNITY_TRACKING("Community Tracking"),
    COMPLETED("Completed"),
    CONVERSATION("Conversation"),
    /**
     * The label is longer than the name suggests: DEEPLINK_LOADING reports "Deeplink loading
     * screen".
     */
    DEEPLINK_LOADING("Deeplink loading screen"),
    GET_QUOTES("Get Quotes"),
    HIPAGES_FEEDBACK("hipages Feedback"),
    HIRED("Hired"),
    HOME("Home"),
    INVOICES("Invoices"),
    INVOICE_DETAILS("Invoice Details"),
    INVOICE_PAYMENT("Invoice Payment"),
    INVITES("Invites"),
    JOB_ATTACHMENTS("Job Attachments"),
    JOB_DETAILS("Job Details"),
    JOB_CATEGORY("Job Category"),
    JOB_CONTACT_DETAILS("Job Contact Details"),
    JOB_DESCRIPTION("Job Description"),
    JOB_LOCATION("Job Location"),
    JOB_QUESTIONS("Job Questions"),
    JOB_SUBCATEGORY("Job Sub-category"),
    JOB_TIMING("Job Timing"),
    JOB_PHONE_VERIFICATION("Job Phone Verification"),
    LOGIN("Log in"),
    MAKE_PAYMENT("Make a Payment"),
    MANAGE_CREDIT_CARDS("Manage Credit Cards"),
    MESSAGES("Messages"),
    MY_BUSINESS_PROFILE("My Business Profile"),
    MY_VOUCHERS("My Vouchers"),
    ONE_OFF_CARD_PAYMENT("One Off Card Payment"),
    OPEN_JOBS("Open Jobs"),
    PAYWALL("Pay Wall"),
    PAYWALL_INVOICE_SINGLE("Paywall - Single Invoice"),
    PAYWALL_INVOICE_MULTIPLE("Paywall - Multi Invoices"),
    REQUEST_RECEIPT("Request a Receipt"),
    PAYMENT_CONFIRMATION("Payment Confirmation"),
    SEARCH("Search"),
    SIGN_IN_EMAIL_SENT("Sign in email sent"),
    SIGN_UP("Sign Up"),
    SPLASH_SCREEN("Splash Screen"),
    STARRED_LIST("Starred List"),
    TUTORIAL_FIRST_SCREEN("Tutorial (First Screen)"),
    TUTORIAL_LAST_SCREEN("Tutorial (Last Screen)"),
    UPDATE_CREDIT_CARD("Update Credit Card"),
    UPDATE_PROFILE_PAGE("Update Profile Page"),
    VIEW_INVOICE("View Invoice"),
    /**
     * The three call screens report short labels; CALL_LATER_FREE_TEXT_SCREEN reports "Set
     * Timeframe", which shares no words with its constant name.
     */
    CALL_STATUS_SCREEN("Call Status"),
    CALL_LATER_OPTION_SCREEN("Call Later"),
    CALL_LATER_FREE_TEXT_SCREEN("Set Timeframe"),
    WAITLISTED("Waitlisted"),
    LEAD_SETTINGS("Lead Settings"),
    AREAS_I_COVER("Areas I cover"),
    MY_CATEGORIES("My Categories"),
    SIMILAR_CATEGORIES("Similar Categories"),
    VIEW_ALL_CATEGORIES("View All Categories"),
    PROFILE_ADD_PHOTO("Profile Add Photo"),
    PROFILE_EDIT_PHOTO("Profile Edit Photo"),
    /**
     * The frictionless login screens report page titles instead: "Email Validation Page", "Login
     * With Password Page" and "Verify Code Page".
     */
    FRICTIONLESS_LOGIN("Email Validation Page"),
    FRICTIONLESS_LOGIN_WITH_PASSWORD("Login With Password Page"),
    FRICTIONLESS_LOGIN_WITH_PIN("Verify Code Page"),
    ASSISTED_JOB("Assisted Job"),
    DUNNING("Dunning"),
    PREDUNNING("PreDunning");


    /**
     * Assigned once in the constructor; toString() is the only accessor, so this is the sole
     * source of the reported screen name.
     */
    private String myTitle;

    EventScreenNames(String myTitle) {
        this.myTitle = myTitle;
    }

    /**
     * Returns the stored label, e.g. TUTORIAL_FIRST_SCREEN yields "Tutorial (First Screen)".
     */
    @Override
    public String toString() {
        return myTitle;
    }
}
