package com.mitetro.common.android.track

import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.EventContext

/**
 * Every call takes contexts as a vararg, which may be empty. The shorter overloads leave out
 * detail and value.
 */
interface Trackable {

    /**
     * track the click event on any Item (Button/Label)
     * SELECT notify that something in context (in the current) is clicked
     *
     * @param category     events type (auth/home)
     * @param action       define the action {NOTIFY/TAP/SELECT/CLICK/SWIPE (defined in enum)}
     * @param label        WHERE the action happens (onboarding/myjobs)
     * @param detail       WHAT precisely happens (landing_page/failed_landing_page)
     * @param value        defines the value, for example the value of the inputField.
     */
    fun trackPressLink(category: EventCategory, action: EventAction, label: String, detail: String, value: Double, vararg contexts: EventContext)

    /**
     * Same as the full overload, without detail or value.
     */
    fun trackPressLink(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    /**
     * The value is a Double, so counts and field contents must be converted before they are
     * passed.
     */
    fun trackPressLabel(category: EventCategory, action: EventAction, label: String, detail: String?, value: Double, vararg contexts: EventContext)

    fun trackPressLabel(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    fun trackPressButton(category: EventCategory, action: EventAction, label: String, detail: String?, value: Double, vararg contexts: EventContext)

    fun trackPressButton(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    fun trackPressIcon(category: EventCategory, action: EventAction, label: String, detail: String, value: Double, vararg contexts: EventContext)

    fun trackPressIcon(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    fun trackPressItem(category: EventCategory, action: EventAction, label: String, detail: String, value: Double, vararg contexts: EventContext)

    fun trackPressItem(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    /**
     * Unlike the trackPress methods, this name does not mark the event as a press.
     */
    fun trackItem(category: EventCategory, action: EventAction, label: String, detail: String, value: Double, vararg contexts: EventContext)

    fun trackItem(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    fun trackPressField(category: EventCategory, action: EventAction, label: String,
                        detail: String, value: Double, vararg contexts: EventContext)

    fun trackPressField(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    fun trackPressInMenu(category: EventCategory, action: EventAction, label: String,
                         detail: String, value: Double, vararg contexts: EventContext)

    fun trackPressInMenu(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

    /**
     * Tracks the view of a tab.
     *
     * @param tabName    name of the tab view seen
     */
    fun trackTabView(tabName: String, vararg contexts: EventContext)

    /**
     * track the click event for any attribution activity (APP_INSTALL browse branch landing page)
     *
     * @param label    WHERE the event happens
     */
    fun trackAttributionEvent(label: String) {
        // Delegates with a null custom map context, so implementations must accept null.
        trackAttributionEvent(label, null)
    }

    /**
     * track the click event for any attribution activity (APP_INSTALL browse branch landing page)
     *
     * @param label    WHERE the event happens
     * @param type     optional custom map context
     */
    fun trackAttributionEvent(label: String, type: CustomMapContext?)

    /**
     * Has no detail or value overload.
     */
    fun trackPressWidget(category: EventCategory, action: EventAction, label: String, vararg contexts: EventContext)

}
