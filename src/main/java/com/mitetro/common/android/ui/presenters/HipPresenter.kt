/*
 * Gives screen presenters a shared base that ties them to the lifecycle of the contract they are
 * built with, keeps a list of attached lifecycle behaviours, and sends analytics events. The
 * constructor registers the presenter as a lifecycle observer so the annotated resume, pause and
 * destroy hooks fire, and onDestroy unregisters it. String, resource and permission lookups
 * delegate to the contract, and every tracking method forwards to the event builder taken from the
 * contract's services component. Whether a view exists is a separate flag that the owner sets
 * through onViewCreated and onDestroyView.
 */
package com.mitetro.common.android.ui.presenters

import android.content.res.Resources
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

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
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.Trackable
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.common.android.utils.ViewUtils

open class HipPresenter<T : PresenterContract>(
    val contract: T,
    private val myHipViewModel: HipViewModel?
) : LifecycleObserver, Trackable {

    /**
     * Behaviours in the order they were attached. Duplicates are allowed, since addBehaviour does
     * not check for them.
     */
    private val myBehaviours: MutableList<LifecycleBehaviour> = ArrayList()

    init {
        // Registering here means a subclass gets lifecycle callbacks from construction on. If the
        // owner is already started or resumed, the registry may deliver catch-up events to this
        // presenter at once.
        contract.lifecycle.addObserver(this)
    }

    /**
     * Read once at construction and kept. By contrast, resources and eventBuilder go back to the
     * contract or component on every access.
     */
    val appServicesComponent: AppServicesComponent = contract.appServicesComponent

    /**
     * Returns the backing list itself, typed as read-only, so it reflects later additions and
     * removals rather than being a snapshot.
     */
    val behaviours: List<LifecycleBehaviour>
        get() = myBehaviours

    val lifecycleOwner: LifecycleOwner
        get() = contract

    val resources: Resources
        get() = contract.getResources()

    /**
     * Fetched from the component on each access. All the tracking methods below send through it.
     */
    val eventBuilder: EventBuilder
        get() = appServicesComponent.eventBuilder

    fun checkPermission(permission: PermissionNamer) =
        contract.checkAppPermission(permission)

    /**
     * Not driven by lifecycle events. It stays false until the owner calls onViewCreated and goes
     * back to false on onDestroyView.
     */
    var isViewAvailable: Boolean = false
        private set

    fun addBehaviour(behaviour: LifecycleBehaviour) {
        myBehaviours.add(behaviour)
    }

    /**
     * Removes only the first matching entry, and calls onDestroy only when something was removed.
     * A behaviour that was never added is ignored. One added twice is destroyed once and still
     * stays in the list once.
     */
    fun removeBehaviour(behaviour: LifecycleBehaviour) {
        val wasRemoved = myBehaviours.remove(behaviour)
        if (wasRemoved) {
            behaviour.onDestroy()
        }
    }

    fun getString(i: Int): String {
        return contract.getString(i)
    }

    /**
     * The arguments are spread again so the contract receives them as separate format values, not
     * as a single array argument.
     */
    fun getString(i: Int, vararg formatArgs: Any): String {
        return contract.getString(i, *formatArgs)
    }

    /**
     * Subclasses that override this or onDestroyView should call super, or isViewAvailable will
     * not follow the view.
     */
    open fun onViewCreated() {
        isViewAvailable = true
    }

    open fun onDestroyView() {
        isViewAvailable = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    /**
     * Unregisters so the lifecycle no longer calls this presenter. Behaviours still in the list
     * are not destroyed here; only removeBehaviour calls their onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        contract.lifecycle.removeObserver(this)
    }

    protected fun isViewActive() {
        ViewUtils.isViewActive(lifecycleOwner.lifecycle)
    }

    override fun trackPressButton(eventCategory: EventCategory, eventAction: EventAction, buttonName: String, propertyName: String?, propertyValue: Double, vararg context: EventContext) {
        // A null propertyName is sent as an empty string, as TrackableImpl does.
        eventBuilder.trackPressButton(eventCategory, eventAction, buttonName, propertyName ?: "", propertyValue, *context)
    }

    override fun trackPressButton(eventCategory: EventCategory, eventAction: EventAction, buttonName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressButton(eventCategory, eventAction, buttonName, *contexts)
    }

    override fun trackPressLabel(eventCategory: EventCategory, eventAction: EventAction, labelName: String, propertyName: String?, propertyValue: Double, vararg contexts: EventContext) {
        // As above, a null propertyName is sent as an empty string.
        eventBuilder.trackPressLabel(eventCategory, eventAction, labelName, propertyName ?: "", propertyValue, *contexts)
    }

    override fun trackPressLabel(eventCategory: EventCategory, eventAction: EventAction, labelName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressLabel(eventCategory, eventAction, labelName, *contexts)
    }

    /**
     * From here on, the property overloads take a non-null property name and pass it on unchanged.
     * The button and label overloads above instead map a null name to an empty string.
     */
    override fun trackPressIcon(eventCategory: EventCategory, eventAction: EventAction, iconName: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackPressIcon(eventCategory, eventAction, iconName, property, propertyValue, *contexts)
    }

    override fun trackPressIcon(eventCategory: EventCategory, eventAction: EventAction, iconName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressIcon(eventCategory, eventAction, iconName, *contexts)
    }

    override fun trackPressInMenu(eventCategory: EventCategory, eventAction: EventAction, menuItemName: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackPressInMenu(eventCategory, eventAction, menuItemName, property, propertyValue, *contexts)
    }

    override fun trackPressInMenu(eventCategory: EventCategory, eventAction: EventAction, menuItemName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressInMenu(eventCategory, eventAction, menuItemName, *contexts)
    }

    override fun trackPressLink(eventCategory: EventCategory, eventAction: EventAction, linkName: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackPressLink(eventCategory, eventAction, linkName, property, propertyValue, *contexts)
    }

    override fun trackPressLink(eventCategory: EventCategory, eventAction: EventAction, linkName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressLink(eventCategory, eventAction, linkName, *contexts)
    }

    override fun trackPressField(eventCategory: EventCategory, eventAction: EventAction, textFieldName: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackPressField(eventCategory, eventAction, textFieldName, property, propertyValue, *contexts)
    }

    override fun trackPressField(eventCategory: EventCategory, eventAction: EventAction, textFieldName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressField(eventCategory, eventAction, textFieldName, *contexts)
    }

    override fun trackPressItem(eventCategory: EventCategory, eventAction: EventAction, nameOfThePressedItem: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackPressItem(eventCategory, eventAction, nameOfThePressedItem, property, propertyValue, *contexts)
    }

    override fun trackPressItem(eventCategory: EventCategory, eventAction: EventAction, nameOfThePressedItem: String, vararg contexts: EventContext) {
        eventBuilder.trackPressItem(eventCategory, eventAction, nameOfThePressedItem, *contexts)
    }

    override fun trackItem(eventCategory: EventCategory, eventAction: EventAction, nameOfTheItem: String, property: String, propertyValue: Double, vararg contexts: EventContext) {
        eventBuilder.trackItem(eventCategory, eventAction, nameOfTheItem, property, propertyValue, *contexts)
    }

    override fun trackItem(eventCategory: EventCategory, eventAction: EventAction, nameOfTheItem: String, vararg contexts: EventContext) {
        eventBuilder.trackItem(eventCategory, eventAction, nameOfTheItem, *contexts)
    }

    /**
     * An empty name is replaced before sending. For example, "" is sent as "unknown tab", while
     * "Home" is sent unchanged.
     */
    override fun trackTabView(tabName: String, vararg contexts: EventContext) {
        val name = if (TextUtils.isEmpty(tabName)) "unknown tab" else tabName
        eventBuilder.trackTabView(name, *contexts)
    }

    override fun trackPressWidget(eventCategory: EventCategory, eventAction: EventAction, widgetName: String, vararg contexts: EventContext) {
        eventBuilder.trackPressWidget(eventCategory, eventAction, widgetName, *contexts)
    }

    /**
     * Routes the event to the attribution destination group with the label as metadata. A null
     * context is skipped rather than added, and buildAndSend at the end of the chain sends the
     * event.
     */
    override fun trackAttributionEvent(label: String, context: CustomMapContext?) {
        eventBuilder
            .setEventDestinationGroup(EventDestinationGroup.ATTRIBUTION)
            .addMetaData(MetaDataKey.LABEL, label)
            .apply { context?.let { addContext(it) } }
            .buildAndSend()
    }

}
