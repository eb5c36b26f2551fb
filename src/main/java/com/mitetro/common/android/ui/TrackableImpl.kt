/*
 * Forwards UI tracking calls to the EventBuilder held by the application's AppServicesComponent,
 * so screens can depend on the Trackable interface instead of on the builder. Most event kinds
 * come as an overload pair: a full form that also passes a property or component name and a
 * version, and a short form with only the name and contexts. Every method copies its vararg
 * contexts into a new typed array and runs it through validateNonNullArray before spreading it
 * into the matching EventTracking extension function. The attribution event instead builds its
 * event directly on the builder chain and sends it itself.
 */
package com.mitetro.common.android.ui

import android.text.TextUtils
import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.trackTabView
import com.mitetro.common.android.EventTracking.trackItem
import com.mitetro.common.android.EventTracking.trackPressButton
import com.mitetro.common.android.EventTracking.trackPressField
import com.mitetro.common.android.EventTracking.trackPressIcon
import com.mitetro.common.android.EventTracking.trackPressInMenu
import com.mitetro.common.android.EventTracking.trackPressItem
import com.mitetro.common.android.EventTracking.trackPressLabel
import com.mitetro.common.android.EventTracking.trackPressLink
import com.mitetro.common.android.EventTracking.trackPressWidget
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.Trackable
import com.mitetro.common.android.utils.validateNonNullArray

/**
 * Holds no state of its own, so instances can be created freely; every call goes through the
 * eventBuilder getter at the end of the class.
 */
class TrackableImpl : Trackable {

    override fun trackPressIcon(
        eventCategory: EventCategory,
        eventAction: EventAction,
        iconName: String,
        property: String,
        version: Double,
        vararg context: EventContext) {

        // toList().toTypedArray() copies the contexts into a fresh array, so validateNonNullArray
        // never works on the caller's vararg array.
        eventBuilder.trackPressIcon(eventCategory, eventAction, iconName,
            property, version, *context.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressIcon(
        eventCategory: EventCategory,
        eventAction: EventAction,
        iconName: String,
        vararg contexts: EventContext) {

        // The short overload passes no property or version, so the extension function's own
        // signature decides what the event carries for them.
        eventBuilder.trackPressIcon(eventCategory, eventAction, iconName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }


    override fun trackPressLink(
        eventCategory: EventCategory,
        eventAction: EventAction,
        linkName: String,
        property: String,
        version: Double,
        vararg context: EventContext) {
        // Same forwarding pattern as the icon pair: category, action and name first, then property
        // and version, then the contexts.
        eventBuilder.trackPressLink(eventCategory, eventAction, linkName, property,
            version, *context.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressLink(
        eventCategory: EventCategory,
        eventAction: EventAction,
        linkName: String,
        vararg contexts: EventContext) {
        eventBuilder.trackPressLink(eventCategory, eventAction, linkName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }



    override fun trackItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        label: String,
        property: String,
        version: Double,
        vararg context: EventContext) {

        // The name is forwarded under the parameter name label, unchanged, unlike trackPressItem,
        // which adds a prefix.
        eventBuilder.trackItem(eventCategory, eventAction, label,
            property, version, *context.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfTheItem: String,
        vararg contexts: EventContext) {
        eventBuilder.trackItem(eventCategory, eventAction, nameOfTheItem,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressButton(
        eventCategory: EventCategory,
        eventAction: EventAction,
        buttonName: String,
        componentName: String?,
        version: Double,
        vararg context: EventContext) {
        // A null componentName is sent as an empty string, because the builder call takes a
        // non-null String; for example, null reaches the event as "".
        eventBuilder.trackPressButton(eventCategory, eventAction, buttonName,
            componentName?:"", version, *context.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressButton(
        eventCategory: EventCategory,
        eventAction: EventAction,
        buttonName: String,
        vararg contexts: EventContext) {
        // Unlike the full form, this overload has no componentName, so there is no null case to
        // map.
        eventBuilder.trackPressButton(eventCategory, eventAction, buttonName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressField(
        eventCategory: EventCategory,
        eventAction: EventAction,
        textFieldName: String,
        property: String,
        version: Double,
        vararg contexts: EventContext) {
        // Field presses use a plain property String, so no null mapping is needed here, unlike the
        // button and label forms.
        eventBuilder.trackPressField(eventCategory, eventAction, textFieldName, property,
            version, *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressField(
        eventCategory: EventCategory,
        eventAction: EventAction,
        textFieldName: String,
        vararg contexts: EventContext) {
        eventBuilder.trackPressField(eventCategory, eventAction, textFieldName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressInMenu(
        eventCategory: EventCategory,
        eventAction: EventAction,
        menuItemName: String,
        property: String,
        version: Double,
        vararg contexts: EventContext) {
        // Menu items use the same argument order as fields: name, property, version, contexts.
        eventBuilder.trackPressInMenu(eventCategory, eventAction, menuItemName, property,
            version, *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressInMenu(
        eventCategory: EventCategory,
        eventAction: EventAction,
        menuItemName: String,
        vararg contexts: EventContext) {
        eventBuilder.trackPressInMenu(eventCategory, eventAction, menuItemName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfThePressedItem: String,
        property: String,
        version: Double,
        vararg context: EventContext) {
        // The full form prefixes the name, so "Save" is sent as "Press Save", while the short form
        // below sends "Save" as given; callers that switch overloads change the reported name.
        eventBuilder.trackPressItem(eventCategory, eventAction, "Press $nameOfThePressedItem", property,
            version, *context.toList().toTypedArray().validateNonNullArray()
        )
    }

    override fun trackPressItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfThePressedItem: String,
        vararg contexts: EventContext) {
        eventBuilder.trackPressItem(eventCategory, eventAction, nameOfThePressedItem,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressLabel(
        eventCategory: EventCategory,
        eventAction: EventAction,
        labelName: String,
        componentName: String?,
        version: Double,
        vararg context: EventContext) {
        // As with buttons, a null componentName becomes "" before it reaches the builder.
        eventBuilder.trackPressLabel(eventCategory, eventAction, labelName, componentName ?: "",
            version, *context.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressLabel(
        eventCategory: EventCategory,
        eventAction: EventAction,
        labelName: String,
        vararg contexts: EventContext) {
        eventBuilder.trackPressLabel(eventCategory, eventAction, labelName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackPressWidget(
        eventCategory: EventCategory,
        eventAction: EventAction,
        widgetName: String,
        vararg contexts: EventContext) {
        // Widgets have only this short form, with no property or version.
        eventBuilder.trackPressWidget(eventCategory, eventAction, widgetName,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    /**
     * Track the view of a tab; an empty name is reported as "unknown tab"
     *
     * @param tabName that needs to be tracked
     */
    override fun trackTabView(tabName: String, vararg contexts: EventContext) {
        // tabName is non-null, so only "" falls back to "unknown tab"; a blank name such as " " is
        // not empty and is sent as-is.
        val tabTitle = if (TextUtils.isEmpty(tabName)) "unknown tab" else tabName
        eventBuilder.trackTabView(tabTitle,
            *contexts.toList().toTypedArray().validateNonNullArray())
    }

    override fun trackAttributionEvent(label: String, context: CustomMapContext?) {
        // The builder is read from the getter once and kept in a local, so the destination group,
        // the label metadata and the optional context all land on the same object before it is
        // sent.
        val builder = eventBuilder.setEventDestinationGroup(EventDestinationGroup.ATTRIBUTION)
            .addMetaData(MetaDataKey.LABEL, label)

        // A null context is skipped, and the event is still sent with only the attribution group
        // and the label.
        context?.let{
            builder.addContext(it)
        }
        // buildAndSend must stay last; anything added to the builder after this call would not be
        // part of the event that was sent.
        builder.buildAndSend()
    }

    private val appServicesComponent: AppServicesComponent
        get() = HipApplication.getAppContext().appServicesComponent

    /**
     * Each read walks from HipApplication.getAppContext() to the component, so no builder is
     * cached here and every tracking call uses whatever the component returns at that moment.
     */
    private val eventBuilder: EventBuilder
        get() = HipApplication.getAppContext().appServicesComponent.eventBuilder
}
