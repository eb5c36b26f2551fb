/*
 * Shortcut functions that build and send a whole event in one call. Each one sets the BEHAVIORAL
 * group and fills either CATEGORY, ACTION and LABEL (plus PROPERTY and VALUE in the longer
 * overloads) or SCREENVIEW alone. It then attaches the given contexts and ends with buildAndSend,
 * which resets the builder. The trackPress variants only shape the label text and delegate to
 * trackAll. Data set on the builder before the call, such as extra destinations, travels with this
 * event and is then cleared.
 */
package com.mitetro.client.tracking.EventTracking

import android.text.TextUtils
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup.BEHAVIORAL
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.ACTION
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.CATEGORY
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.LABEL
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.PROPERTY
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.SCREENVIEW
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey.VALUE

/**
 * Track an event with no specified contexts to the [BEHAVIORAL] group of destinations
 */
fun EventBuilder.trackAll(eventCategory: String, eventAction: String, label: String) {
    // A call with three strings and no contexts resolves to this overload rather than the vararg
    // one; both send the same metadata.
    setEventDestinationGroup(BEHAVIORAL)
        .addMetaData(CATEGORY, eventCategory)
        .addMetaData(ACTION, eventAction)
        .addMetaData(LABEL, label)
        .buildAndSend()
}

fun EventBuilder.trackAll(
    eventCategory: String,
    eventAction: String,
    label: String,
    vararg context: ContextEventer
) {
    setEventDestinationGroup(BEHAVIORAL)
        .addMetaData(CATEGORY, eventCategory)
        .addMetaData(ACTION, eventAction)
        .addMetaData(LABEL, label)
        .apply {
            // apply hands back the builder so buildAndSend can follow. Contexts are added in
            // argument order, and an empty vararg adds none.
            context.forEach {
                addContext(it)
            }
        }
        .buildAndSend()
}

fun EventBuilder.trackAll(
    eventCategory: String,
    eventAction: String,
    label: String,
    property: String,
    value: Double,
    vararg context: ContextEventer
) {
    // toString on the category and action returns the same strings. The Double becomes text, e.g.
    // 2.5 gives "2.5" and 3.0 gives "3.0".
    setEventDestinationGroup(BEHAVIORAL)
        .addMetaData(CATEGORY, eventCategory.toString())
        .addMetaData(ACTION, eventAction.toString())
        .addMetaData(LABEL, label)
        .addMetaData(PROPERTY, property)
        .addMetaData(VALUE, value.toString())
        .apply {
            context.forEach {
                addContext(it)
            }
        }
        .buildAndSend()
}

fun EventBuilder.trackScreenView(
    screenName: String,
    vararg context: ContextEventer
) {
    // A screen view carries only SCREENVIEW, with no category, action or label.
    setEventDestinationGroup(BEHAVIORAL)
        .addMetaData(SCREENVIEW, screenName)
        .apply {
            context.forEach {
                addContext(it)
            }
        }
        .buildAndSend()
}

fun EventBuilder.trackPressButton(
    eventCategory: String,
    eventAction: String,
    buttonName: String,
    property: String,
    value: Double,
    vararg context: ContextEventer
) {
    // The label is built from the name, e.g. buttonName "Save" sends "Press Save Button"; *context
    // spreads the array back into the vararg.
    trackAll(eventCategory, eventAction, "Press $buttonName Button", property, value, *context)
}

fun EventBuilder.trackPressButton(
    eventCategory: String,
    eventAction: String,
    buttonName: String,
    vararg contexts: ContextEventer
) {
    // Same label as the overload above, but sent without PROPERTY and VALUE.
    trackAll(eventCategory, eventAction, "Press $buttonName Button", *contexts)
}

fun EventBuilder.trackPressLabel(
    eventCategory: String,
    eventAction: String,
    labelName: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // labelName "Terms" gives the label "Press Terms Label".
    trackAll(eventCategory, eventAction, "Press $labelName Label", property, value, *contexts)
}

fun EventBuilder.trackPressLabel(
    eventCategory: String,
    eventAction: String,
    labelName: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, "Press $labelName Label", *contexts)
}

fun EventBuilder.trackPressIcon(
    eventCategory: String,
    eventAction: String,
    iconName: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // iconName "Search" gives "Press Search Icon".
    trackAll(eventCategory, eventAction, "Press $iconName Icon", property, value, *contexts)
}

fun EventBuilder.trackPressIcon(
    eventCategory: String,
    eventAction: String,
    iconName: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, "Press $iconName Icon", *contexts)
}

fun EventBuilder.trackPressInMenu(
    eventCategory: String,
    eventAction: String,
    menuItemName: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // Unlike the other press helpers, the suffix here is "in Menu", e.g. "Press Settings in Menu".
    trackAll(
        eventCategory,
        eventAction,
        "Press $menuItemName in Menu",
        property,
        value,
        *contexts
    )
}

fun EventBuilder.trackPressInMenu(
    eventCategory: String,
    eventAction: String,
    menuItemName: String,
    vararg contexts: ContextEventer
) {
    // Same menu label as above, without PROPERTY and VALUE.
    trackAll(eventCategory, eventAction, "Press $menuItemName in Menu", *contexts)
}

fun EventBuilder.trackPressLink(
    eventCategory: String,
    eventAction: String,
    linkName: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // linkName "Help" gives "Press Help Link".
    trackAll(eventCategory, eventAction, "Press $linkName Link", property, value, *contexts)
}

fun EventBuilder.trackPressLink(
    eventCategory: String,
    eventAction: String,
    linkName: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, "Press $linkName Link", *contexts)
}


fun EventBuilder.trackPressField(
    eventCategory: String,
    eventAction: String,
    textFieldName: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // textFieldName "Email" gives "Press Email Field".
    trackAll(eventCategory, eventAction, "Press $textFieldName Field", property, value, *contexts)
}

fun EventBuilder.trackPressField(
    eventCategory: String,
    eventAction: String,
    textFieldName: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, "Press $textFieldName Field", *contexts)
}

fun EventBuilder.trackPressItem(
    eventCategory: String,
    eventAction: String,
    nameOfThePressedItem: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // No suffix is added, so "Cart" gives "Press Cart".
    trackAll(eventCategory, eventAction, "Press $nameOfThePressedItem", property, value, *contexts)
}

fun EventBuilder.trackPressItem(
    eventCategory: String,
    eventAction: String,
    nameOfThePressedItem: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, "Press $nameOfThePressedItem", *contexts)
}

fun EventBuilder.trackItem(
    eventCategory: String,
    eventAction: String,
    nameOfTheItem: String,
    property: String,
    value: Double,
    vararg contexts: ContextEventer
) {
    // The item name is sent unchanged as the label, with no "Press" prefix.
    trackAll(eventCategory, eventAction, nameOfTheItem, property, value, *contexts)
}

fun EventBuilder.trackItem(
    eventCategory: String,
    eventAction: String,
    nameOfTheItem: String,
    vararg contexts: ContextEventer
) {
    trackAll(eventCategory, eventAction, nameOfTheItem, *contexts)
}

fun EventBuilder.trackTabView(tabName: String, vararg contexts: ContextEventer) {
    // TextUtils.isEmpty turns an empty tabName into "unknown tab", so the screen view never
    // carries an empty name.
    trackScreenView(if (TextUtils.isEmpty(tabName)) "unknown tab" else tabName, *contexts)
}

fun EventBuilder.trackPressWidget(
    eventCategory: String,
    eventAction: String,
    widgetName: String,
    vararg contexts: ContextEventer
) {
    // widgetName "Weather" sends "Press Weather Widget".
    trackAll(eventCategory, eventAction, "Press $widgetName Widget", *contexts)
}
