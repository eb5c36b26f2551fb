/*
 * Lets callers record tracking events on an EventBuilder using the typed EventCategory and
 * EventAction values instead of raw strings. Each extension reads categoryString and actionString
 * from those values and passes them, with the other arguments unchanged, to the same-named
 * String-based function imported from the client tracking package. Overload resolution picks that
 * callee because its first two arguments are now Strings. Most event kinds come as a pair: one
 * overload that also carries a property name and a Double value, and a shorter one without them.
 * Two helpers drop null entries so that optional contexts can be spread into any of these vararg
 * parameters.
 */
package com.mitetro.common.android.EventTracking

import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.client.tracking.EventTracking.trackAll
import com.mitetro.client.tracking.EventTracking.trackItem
import com.mitetro.client.tracking.EventTracking.trackPressButton
import com.mitetro.client.tracking.EventTracking.trackPressField
import com.mitetro.client.tracking.EventTracking.trackPressIcon
import com.mitetro.client.tracking.EventTracking.trackPressInMenu
import com.mitetro.client.tracking.EventTracking.trackPressItem
import com.mitetro.client.tracking.EventTracking.trackPressLabel
import com.mitetro.client.tracking.EventTracking.trackPressLink
import com.mitetro.client.tracking.EventTracking.trackPressWidget
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory

/**
 * Used for calls with exactly category, action and label, since Kotlin prefers this non-vararg
 * overload over the next one when no context is given.
 */
fun EventBuilder.trackAll(
    eventCategory: EventCategory,
    eventAction: EventAction,
    label: String
) = trackAll(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    label = label
)

/**
 * Chosen once at least one EventContext follows the label; the array is spread back into the
 * callee's vararg so each context arrives as a separate argument.
 */
fun EventBuilder.trackAll(
    eventCategory: EventCategory,
    eventAction: EventAction,
    label: String,
    vararg context: EventContext
) = trackAll(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    label = label,
    context = *context
)

/**
 * Property and value are forwarded as given: passing property "count" and value 3.0 reaches the
 * callee as those same two arguments, and only category and action are turned into strings.
 */
fun EventBuilder.trackAll(
    eventCategory: EventCategory,
    eventAction: EventAction,
    label: String,
    property: String,
    value: Double,
    vararg context: EventContext
) = trackAll(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    label = label,
    property = property,
    value = value,
    context = *context
)

/**
 * Every wrapper in this file converts only category and action. Each named argument must match the
 * parameter name of the String-based callee (context here, contexts for the shorter overloads) or the call
 * stops compiling.
 */
fun EventBuilder.trackPressButton(
    eventCategory: EventCategory,
    eventAction: EventAction,
    buttonName: String,
    property: String,
    value: Double,
    vararg context: EventContext
) = trackPressButton(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    buttonName = buttonName,
    property = property,
    value = value,
    context = *context
)

/**
 * Shorter form without property and value; its vararg is named contexts, unlike the longer
 * overload above, so callers passing it by name must use the matching spelling.
 */
fun EventBuilder.trackPressButton(
    eventCategory: EventCategory,
    eventAction: EventAction,
    buttonName: String,
    vararg contexts: EventContext
) = trackPressButton(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    buttonName = buttonName,
    contexts = *contexts
)

/**
 * Keeps non-null entries in their original order and builds a new array: arrayOf(a, null, b)
 * yields [a, b], and an empty or all-null array yields an empty one, which the wrappers accept as
 * zero contexts.
 */
fun Array<EventContext?>.filterNotNullEventContexts(): Array<EventContext> {
    return this.filterNotNull().toTypedArray()
}

/**
 * The same for contexts passed one by one.
 */
@JvmName("filterNotNullEventContextsOf")
fun filterNotNullEventContexts(vararg contexts: EventContext?): Array<EventContext> {
    // Spread the result with * when passing it on, as in trackPressIcon(category, action, name,
    // *filterNotNullEventContexts(first, second)).
    return contexts.filterNotNull().toTypedArray()
}

/**
 * Forwards a label press; labelName goes through untouched, so any formatting of the label text is
 * left to the caller.
 */
fun EventBuilder.trackPressLabel(
    eventCategory: EventCategory,
    eventAction: EventAction,
    labelName: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressLabel(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    labelName = labelName,
    property = property,
    value = value,
    contexts = *contexts
)

/**
 * Without property and value; a call with no contexts still compiles and sends an empty vararg.
 */
fun EventBuilder.trackPressLabel(
    eventCategory: EventCategory,
    eventAction: EventAction,
    labelName: String,
    vararg contexts: EventContext
) = trackPressLabel(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    labelName = labelName,
    contexts = *contexts
)

/**
 * Icon press with an extra property and numeric value, passed through as is.
 */
fun EventBuilder.trackPressIcon(
    eventCategory: EventCategory,
    eventAction: EventAction,
    iconName: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressIcon(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    iconName = iconName,
    property = property,
    value = value,
    contexts = *contexts
)

fun EventBuilder.trackPressIcon(
    eventCategory: EventCategory,
    eventAction: EventAction,
    iconName: String,
    vararg contexts: EventContext
) = trackPressIcon(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    iconName = iconName,
    contexts = *contexts
)

/**
 * Menu entry press; menuItemName is forwarded unchanged as the callee's menuItemName.
 */
fun EventBuilder.trackPressInMenu(
    eventCategory: EventCategory,
    eventAction: EventAction,
    menuItemName: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressInMenu(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    menuItemName = menuItemName,
    property = property,
    value = value,
    contexts = *contexts
)

fun EventBuilder.trackPressInMenu(
    eventCategory: EventCategory,
    eventAction: EventAction,
    menuItemName: String,
    vararg contexts: EventContext
) = trackPressInMenu(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    menuItemName = menuItemName,
    contexts = *contexts
)


/**
 * Link press carrying a property name and Double value alongside the link name.
 */
fun EventBuilder.trackPressLink(
    eventCategory: EventCategory,
    eventAction: EventAction,
    linkName: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressLink(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    linkName = linkName,
    property = property,
    value = value,
    contexts = *contexts
)


fun EventBuilder.trackPressLink(
    eventCategory: EventCategory,
    eventAction: EventAction,
    linkName: String,
    vararg contexts: EventContext
) = trackPressLink(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    linkName = linkName,
    contexts = *contexts
)

fun EventBuilder.trackPressField(
    eventCategory: EventCategory,
    eventAction: EventAction,
    textFieldName: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressField(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    textFieldName = textFieldName,
    property = property,
    value = value,
    contexts = *contexts
)


/**
 * Shorter field overload; contexts may be omitted entirely.
 */
fun EventBuilder.trackPressField(
    eventCategory: EventCategory,
    eventAction: EventAction,
    textFieldName: String,
    vararg contexts: EventContext
) = trackPressField(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    textFieldName = textFieldName,
    contexts = *contexts
)


fun EventBuilder.trackPressItem(
    eventCategory: EventCategory,
    eventAction: EventAction,
    nameOfThePressedItem: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackPressItem(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    nameOfThePressedItem = nameOfThePressedItem,
    property = property,
    value = value,
    contexts = *contexts
)


/**
 * Shorter item-press form that forwards only the name and any contexts.
 */
fun EventBuilder.trackPressItem(
    eventCategory: EventCategory,
    eventAction: EventAction,
    nameOfThePressedItem: String,
    vararg contexts: EventContext
) = trackPressItem(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    nameOfThePressedItem = nameOfThePressedItem,
    contexts = *contexts
)


/**
 * Forwards to trackItem rather than trackPressItem; both pairs share the same argument layout.
 */
fun EventBuilder.trackItem(
    eventCategory: EventCategory,
    eventAction: EventAction,
    nameOfTheItem: String,
    property: String,
    value: Double,
    vararg contexts: EventContext
) = trackItem(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    nameOfTheItem = nameOfTheItem,
    property = property,
    value = value,
    contexts = *contexts
)


fun EventBuilder.trackItem(
    eventCategory: EventCategory,
    eventAction: EventAction,
    nameOfTheItem: String,
    vararg contexts: EventContext
) = trackItem(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    nameOfTheItem = nameOfTheItem,
    contexts = *contexts
)


/**
 * Only this short form exists here for widget presses; no overload with property and value is
 * defined in this file.
 */
fun EventBuilder.trackPressWidget(
    eventCategory: EventCategory,
    eventAction: EventAction,
    widgetName: String,
    vararg contexts: EventContext
) = trackPressWidget(
    eventCategory = eventCategory.categoryString,
    eventAction = eventAction.actionString,
    widgetName = widgetName,
    contexts = *contexts
)
