/*
 * Enumerates the message centre tracking categories; categoryString returns each constant's label,
 * e.g. PAYMENTS gives "Payments".
 */
package com.mitetro.common.android.track

enum class MessageCentreEventCategories(private val myEventCategoryName: String) : EventCategory {
    MESSAGES("Messages"), PAYMENTS("Payments"), HIRE("Hire"),
    EXTERNAL_LINK_CLICKS("External Link Clicks"),
    MESSAGE_TEMPLATE_PAGE("Message Template Page");

    override val categoryString: String
        get() = myEventCategoryName
}
