/*
 * Hosts the React Native component named by getMainComponentName and passes native events into it.
 * On creation it connects the message-centre syncer, asks for notification permission through the
 * launcher registered at construction, and starts watching the support channel, whose URL is
 * cached in messageSupportChannel. Branch sessions start in onStart and are re-initialised when a
 * new intent arrives. The custom delegate hands the intent's route name to JavaScript as a launch
 * prop. Job-selection callbacks become events sent through the shared React instance manager.
 */
package com.mitetro.consumer.android.rn.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.client.tracking.EventTracking.trackScreenView
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.ui.messagecentrebird.base.log.Logger
import com.mitetro.common.android.utils.PermissionUtils
import com.mitetro.common.android.utils.validateNonNullArray
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.rn.ui.event.OnGetQuotesFlowPressedEvent
import com.mitetro.consumer.android.rn.ui.event.OnJobClickEvent
import com.mitetro.consumer.android.ui.jobSelect.JobsSelectFragment
import com.mitetro.tradie.android.rn.ui.event.RNEventHandler
import com.mitetro.tradie.android.rn.ui.event.sendEventToRN
import io.branch.rnbranch.RNBranchModule

open class MainReactNativeActivity : ReactActivity(), JobsSelectFragment.OnJobsSelectFragInteraction {
   /**
    * Null until the support channel LiveData emits, then replaced on each later emission while the
    * activity is observing.
    */
   var messageSupportChannel: String? = null

    /** Registers a callback for requesting permission to POST_NOTIFICATION.
     * The result is ignored.
     */
    private val myPostNotificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun getMainComponentName(): String {
        return "MobileConsumerRn"
    }

    /**
     * Hook that runs just before the React app is loaded; it is empty here so subclasses can
     * override it.
     */
    open fun onLoadApp() {}

   override fun onCreate(savedInstanceState: Bundle?){
        // Passes null rather than savedInstanceState, so the activity never restores saved state
        // when it is recreated.
        super.onCreate(null)

        appServicesComponent.messageCentreSyncer.connect()

       PermissionUtils.handlePostNotificationPermission(this, myPostNotificationLauncher)

        registerMessageCenterObservable()
    }

    override fun onJobsCountChange(jobsCount: Int) {
    }

    protected fun trackScreenView(eventScreenName: String, vararg contexts: EventContext?) {
        // An empty screen name sends no tracking event.
        if (!TextUtils.isEmpty(eventScreenName)) {
            val screenContexts = validateNonNullArray(contexts.toList().toTypedArray(), EventContext::class.java)
            appServicesComponent.eventBuilder.trackScreenView(eventScreenName, *screenContexts)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and reads the deep-link data from whichever intent is current at
        // that moment.
        RNBranchModule.initSession(intent.data, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The stored intent has to be replaced because onStart and getLaunchOptions both read
        // intent. Without this they would still see the intent that first launched the activity.
        setIntent(intent)
        intent?.let {
            RNBranchModule.reInitSession(this)
        }
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object: ReactActivityDelegate(this, mainComponentName) {
            protected override fun getLaunchOptions(): Bundle {
                val initialProps = Bundle()
                val bundle = intent.extras
                // Without extras, only mainComponentName is set. With extras but no route entry,
                // routeName is stored as null.
                bundle?.let {
                    initialProps.putString(
                        PARAM_ROUTE_NAME,
                        bundle.getString(PARAM_ROUTE_NAME)
                    )
                }
                initialProps.putString("mainComponentName", mainComponentName)

                return initialProps
            }

            override fun loadApp(appKey: String?) {
                // The subclass hook runs before the base class loads the app.
                this@MainReactNativeActivity.onLoadApp()
                super.loadApp(appKey)
            }
        }
    }

    override fun onNavigateGetQuotes() {
        Logger.v("onJobClick")
        RNEventHandler.getRNInstanceManager().sendEventToRN(OnGetQuotesFlowPressedEvent.create("",false))
    }

    override fun onJobClick(job: HiPagesJob?) {
        Logger.v("onJobClick")

        val rnPrevTabNameMap: WritableMap = Arguments.createMap()
        rnPrevTabNameMap.putString("prevTabName", "")

        job?.let {
            // A null job sends nothing; otherwise the job id is sent as a string.
            RNEventHandler.getRNInstanceManager().sendEventToRN(OnJobClickEvent.create(job.id.toString()))
        }
    }

    // Keeps the URL of the current support channel up to date
    private fun registerMessageCenterObservable() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed; a null channel
        // clears the cached URL.
        appServicesComponent.messageCentreSyncer.supportChannelLiveData.observe(this,
            Observer {
                messageSupportChannel = it?.url
            })

    }

    /**
     * Looked up from the application on each access rather than cached.
     */
    protected val appServicesComponent: AppServicesComponent
        get() = HipApplication.getAppContext()
            .appServicesComponent

    protected val screenViewName: String
        get() = if (title != null) title.toString() else ""

    protected val screenContexts: Array<EventContext>
        get() = arrayOf<EventContext>()

    companion object {

        const val PARAM_ROUTE_NAME = "routeName"
    }

}
