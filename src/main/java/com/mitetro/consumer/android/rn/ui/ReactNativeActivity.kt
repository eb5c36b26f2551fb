/*
 * Hosts the React Native root component inside an Android activity and feeds it the data it starts
 * with. The intent's simple extras are copied into the launch options. On every resume, an event
 * carrying the route name is sent to the React Native side. Phones are locked to portrait, while
 * tablets may rotate. The activity draws edge to edge, and every Trackable call is passed
 * unchanged to a single TrackableImpl held by the activity.
 */
package com.mitetro.consumer.android.rn.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.EventCategory
import com.mitetro.common.android.track.Trackable
import com.mitetro.common.android.ui.TrackableImpl
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.rn.ui.event.OnResumeEvent
import com.mitetro.tradie.android.rn.ui.event.RNEventHandler
import com.mitetro.tradie.android.rn.ui.event.sendEventToRN

open class ReactNativeActivity : ReactActivity(), Trackable {

    /**
     * One tracking helper per activity; every Trackable override below forwards its arguments here
     * unchanged, spreading the vararg contexts with the * operator.
     */
    private val delegate = TrackableImpl()

    companion object {
        // Read by onResume to pick the route, and written again into the launch options by
        // getLaunchOptions.
        const val PARAM_ROUTE_NAME = "routeName"
        const val PARAM_NATIVE_PARAMS = "nativeParams"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the superclass gets no saved instance
        // state to restore from, even after recreation.
        super.onCreate(null)
        setFullScreenView()
        setupOrientation()
    }

    /**
     * ReactActivity uses this name to start the root component, so it must match the component
     * name registered on the JavaScript side.
     */
    override fun getMainComponentName() = "MobileConsumerRn"

    /**
     * A new empty array is returned on every read.
     */
    protected val screenContexts: Array<EventContext>
        get() = arrayOf()

    /**
     * Open so subclasses can change how the window is laid out; it is called from onCreate after
     * super.onCreate.
     */
    open fun setFullScreenView() {
        // From API 30 the content is laid out behind the system bars; older versions instead set
        // the fullscreen visibility flag on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.setDecorFitsSystemWindows(false)
        else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onResume() {
        super.onResume()
        val extras = intent.extras
        // Falls back to "Home" when the intent has no extras or no routeName string.
        val routeName = extras?.getString(PARAM_ROUTE_NAME) ?: "Home"
        // Runs on every resume, the first one included, so the React Native side hears about each
        // return to this screen.
        RNEventHandler.getRNInstanceManager().sendEventToRN(OnResumeEvent.create(routeName))
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object : ReactActivityDelegate(this, mainComponentName) {
            // Copies the string, int and boolean intent extras into the launch options.
            override fun getLaunchOptions(): Bundle? {
                val bundle = Bundle()
                val startBundle = intent.extras
                if (startBundle != null) {
                    for (key in startBundle.keySet()) {
                        // Checks run in order: string, then int, then boolean. An int extra equal
                        // to Integer.MIN_VALUE is dropped, because that value doubles as the "not
                        // an int" sentinel. A boolean is copied only when true.
                        val value = when {
                            startBundle.containsKey(key) && startBundle.getString(key) != null -> {
                                startBundle.getString(key)
                            }
                            startBundle.containsKey(key) && startBundle.getInt(
                                key,
                                Integer.MIN_VALUE
                            ) != Integer.MIN_VALUE
                            -> {
                                startBundle.getInt(key)
                            }
                            startBundle.containsKey(key) && startBundle.getBoolean(key, false) -> {
                                startBundle.getBoolean(key)
                            }
                            else -> null
                        }
                        // Values of other types, such as long, double or parcelable, reach here as
                        // null and are skipped. For example, extras {routeName="Jobs", count=3,
                        // flag=false} give routeName "Jobs" and count 3, with no flag.
                        when (value) {
                            is String -> bundle.putString(key, value)
                            is Int -> bundle.putInt(key, value)
                            is Boolean -> bundle.putBoolean(key, value)
                        }
                    }
                    // Writes routeName again after the loop, so the key is always present when
                    // extras exist, holding null if the intent had no such string.
                    bundle.putString(PARAM_ROUTE_NAME, startBundle.getString(PARAM_ROUTE_NAME))

                }
                // Added last, so it overwrites any intent extra that uses the same key.
                bundle.putString("mainComponentName", mainComponentName)
                return bundle
            }

            override fun loadApp(appKey: String?) {
                // The subclass hook runs before the superclass loads the app, so setup done in
                // onLoadApp is in place before the React Native app starts.
                this@ReactNativeActivity.onLoadApp()
                super.loadApp(appKey)
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to act just before the React Native app is loaded.
     */
    open fun onLoadApp() {

    }

    /**
     * Uses the activity title, or an empty string when the title is null.
     */
    protected val screenViewName: String
        get() = title?.toString() ?: ""

    /**
     * Looked up through the application context on every read; the result is not cached.
     */
    protected val appServicesComponent: AppServicesComponent
        get() = HipApplication.getAppContext().appServicesComponent

    // Phones are locked to portrait; tablets may rotate.
    private fun setupOrientation() {
        // Resource boolean that decides whether the portrait lock applies.
        val isTab = resources.getBoolean(R.bool.isTablet)
        if (!isTab) {
            // Any exception thrown while requesting the orientation is swallowed, so onCreate
            // carries on and the orientation is left unchanged.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The attribution overloads differ only in the optional custom map context, which may be null.
     */
    override fun trackAttributionEvent(label: String) {
        delegate.trackAttributionEvent(label)
    }

    override fun trackAttributionEvent(label: String, context: CustomMapContext?) {
        delegate.trackAttributionEvent(label, context)
    }

    override fun trackItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        label: String,
        property: String,
        value: Double,
        vararg context: EventContext
    ) {
        // Overloads that take property and value pass them through as given; the shorter overloads
        // omit them and leave any defaults to the delegate.
        delegate.trackItem(eventCategory, eventAction, label, property, value, *context)
    }

    override fun trackItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfTheItem: String,
        vararg contexts: EventContext
    ) {
        delegate.trackItem(eventCategory, eventAction, nameOfTheItem, *contexts)
    }

    override fun trackPressButton(
        eventCategory: EventCategory,
        eventAction: EventAction,
        buttonName: String,
        property: String?,
        value: Double,
        vararg context: EventContext
    ) {
        // The property argument is nullable here and in trackPressLabel, unlike in the other
        // property-and-value overloads.
        delegate.trackPressButton(eventCategory, eventAction, buttonName, property, value, *context)
    }

    override fun trackPressButton(
        eventCategory: EventCategory,
        eventAction: EventAction,
        buttonName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressButton(eventCategory, eventAction, buttonName, *contexts)
    }

    override fun trackPressField(
        eventCategory: EventCategory,
        eventAction: EventAction,
        textFieldName: String,
        property: String,
        value: Double,
        vararg contexts: EventContext
    ) {
        // Same forwarding pattern as the other overloads: the arguments keep their order and the
        // contexts array is spread back into varargs.
        delegate.trackPressField(
            eventCategory,
            eventAction,
            textFieldName,
            property,
            value,
            *contexts
        )
    }

    override fun trackPressField(
        eventCategory: EventCategory,
        eventAction: EventAction,
        textFieldName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressField(eventCategory, eventAction, textFieldName, *contexts)
    }

    override fun trackPressIcon(
        eventCategory: EventCategory,
        eventAction: EventAction,
        iconName: String,
        property: String,
        value: Double,
        vararg context: EventContext
    ) {
        delegate.trackPressIcon(eventCategory, eventAction, iconName, property, value, *context)
    }

    override fun trackPressIcon(
        eventCategory: EventCategory,
        eventAction: EventAction,
        iconName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressIcon(eventCategory, eventAction, iconName, *contexts)
    }

    override fun trackPressInMenu(
        eventCategory: EventCategory,
        eventAction: EventAction,
        menuItemName: String,
        property: String,
        value: Double,
        vararg contexts: EventContext
    ) {
        // Menu presses use the same pattern: the full form forwards property and value, and the
        // short form forwards only the name and contexts.
        delegate.trackPressInMenu(
            eventCategory,
            eventAction,
            menuItemName,
            property,
            value,
            *contexts
        )
    }

    override fun trackPressInMenu(
        eventCategory: EventCategory,
        eventAction: EventAction,
        menuItemName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressInMenu(eventCategory, eventAction, menuItemName, *contexts)
    }

    override fun trackPressItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfThePressedItem: String,
        property: String,
        value: Double,
        vararg context: EventContext
    ) {
        // The pressed item's name is passed through unchanged as the label argument of the
        // delegate.
        delegate.trackPressItem(
            eventCategory,
            eventAction,
            nameOfThePressedItem,
            property,
            value,
            *context
        )
    }

    override fun trackPressItem(
        eventCategory: EventCategory,
        eventAction: EventAction,
        nameOfThePressedItem: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressItem(eventCategory, eventAction, nameOfThePressedItem, *contexts)
    }

    override fun trackPressLabel(
        eventCategory: EventCategory,
        eventAction: EventAction,
        labelName: String,
        property: String?,
        value: Double,
        vararg context: EventContext
    ) {
        delegate.trackPressLabel(eventCategory, eventAction, labelName, property, value, *context)
    }

    override fun trackPressLabel(
        eventCategory: EventCategory,
        eventAction: EventAction,
        labelName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressLabel(eventCategory, eventAction, labelName, *contexts)
    }

    override fun trackPressLink(
        eventCategory: EventCategory,
        eventAction: EventAction,
        linkName: String,
        property: String,
        value: Double,
        vararg context: EventContext
    ) {
        // Link presses are forwarded in the same way as the other press types.
        delegate.trackPressLink(eventCategory, eventAction, linkName, property, value, *context)
    }

    override fun trackPressLink(
        eventCategory: EventCategory,
        eventAction: EventAction,
        linkName: String,
        vararg contexts: EventContext
    ) {
        delegate.trackPressLink(eventCategory, eventAction, linkName, *contexts)
    }

    override fun trackPressWidget(
        eventCategory: EventCategory,
        eventAction: EventAction,
        widgetName: String,
        vararg contexts: EventContext
    ) {
        // Widget presses have no property-and-value overload in this activity; only the short form
        // exists.
        delegate.trackPressWidget(eventCategory, eventAction, widgetName, *contexts)
    }

    override fun trackTabView(tabName: String, vararg contexts: EventContext) {
        // Tab views take no category or action; only the tab name and the contexts are forwarded.
        delegate.trackTabView(tabName, *contexts)
    }
}
