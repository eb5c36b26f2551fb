/*
 * Lists message centre platform labels; unlike the action and category enums it implements no
 * tracking interface and exposes its label only through toString.
 */
package com.mitetro.common.android.track

/**
 * Holds the different message centre event platforms
 */
enum class MessageCentreEventPlatforms(private val myPlatformName: String) {
    MESSAGE_CENTER("Message Center"),
    CONTACT_TRADIE("Contact Tradie"),
    CONTACT_CONSUMER("Contact Consumer"),
    VIEW_MESSAGES("View Messages"),
    HIRE("Hire"),
    FEEDBACK("Feedback"),
    QUICK_REPLY("Quick Reply"),
    CONVERSATION("Conversation"),
    ATTACHMENT("Attachment"),
    PAYMENT("Payment"),
    PHONE("Phone"),
    CALL_OUTCOMES("Call Outcomes"),
    CALL_OUTCOME("Call Outcome"),
    MESSAGE_TEMPLATE("Message Template");

    /**
     * String templates and concatenation therefore yield the label, e.g. CALL_OUTCOMES gives "Call
     * Outcomes", while name() still returns the constant name.
     */
    override fun toString(): String {
        return myPlatformName
    }
}
