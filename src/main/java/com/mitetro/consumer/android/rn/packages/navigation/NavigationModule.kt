/*
 * Exposes to React Native JavaScript a native module named "NavigationModule" whose methods open
 * native Android screens, finish the current screen, sign out and refresh data. Most methods build
 * an Intent from their arguments and start it from the React application context. That context is
 * not an Activity, so those intents carry FLAG_ACTIVITY_NEW_TASK. navigateToActivity and
 * navigateToSupport instead start an activity for a result from the current Activity and store a
 * Promise in activityDismissCallback. The listener registered in init resolves that Promise when
 * the activity returns, and only one such Promise is kept at a time.
 */
package com.mitetro.consumer.android.rn.packages.navigation

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Intent
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.services.MessageMgr
import com.mitetro.consumer.android.pojo.HomeCategory
import com.mitetro.consumer.android.providers.AccountsProvider
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity
import com.mitetro.consumer.android.rn.ui.RNSplashScreen
import com.mitetro.consumer.android.rn.ui.ReactNativeActivity
import com.mitetro.consumer.android.services.JobsMgr
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity

/**
 * Marks results that belong to this module: both for-result launches use it, and onActivityResult
 * ignores any other request code.
 */
private const val START_ACTIVITY_FOR_RESULT_REQUEST_CODE = 79571

class NavigationModule(private var reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds the Promise from the latest for-result launch. It is set before the activity starts
     * and cleared once resolved, and a new launch overwrites an earlier one.
     */
    private var activityDismissCallback: Promise? = null

    override fun getName(): String {
        return "NavigationModule"
    }

    @ReactMethod
    fun navigateToGetQuotesWithId(data: ReadableMap?) {
        // With a null map every field falls back to 0 or an empty string, so a HomeCategory is
        // still built and passed.
        val id: Int = data?.getInt("categoryId") ?: 0
        val name: String = data?.getString("name") ?: ""
        val categoryTitle: String = data?.getString("title") ?: ""
        val seoKey: String = data?.getString("seoKey") ?: ""

        reactContext?.let {
            val intent = Intent(it, BuildQuoteDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("INTENT_EXTRA_CATEGORY", HomeCategory(id, name, categoryTitle, seoKey))
            it.startActivity(intent)
        }
    }

    @ReactMethod
    fun navigateToGetQuotes() {
        reactContext?.let {
            val intent = Intent(it, BuildQuoteDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }

    @ReactMethod
    fun navigateToGetQuotesWithPredefinedContext(categoryName: String?, isDeepLink: Boolean?) {
        reactContext?.let {
            val intent = Intent(it, BuildQuoteDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Each extra is added only when its argument is non-null, so the screen sees a missing
            // extra rather than a default value.
            categoryName?.let {
                intent.putExtra("INTENT_EXTRA_CATEGORY_NAME", it)
            }
            isDeepLink?.let {
                intent.putExtra("is_deep_link_flag", it)
            }

            // Here it is the React context again, because the inner let blocks have closed.
            it.startActivity(intent)
        }
    }

    @ReactMethod
    fun hideLaunchScreen() {
        RNSplashScreen.hide()
    }

    @ReactMethod
    fun goBack() {
        // Does nothing when there is no current activity.
        reactContext?.currentActivity?.finish()
    }

    @ReactMethod
    fun navigateToRNViewController(screenName: String, data: ReadableMap?) {
        reactContext?.let {
            val intent = Intent(it, ReactNativeActivity::class.java)
            intent.putExtra("routeName", screenName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Keys in data become extras next to routeName, and a data key named routeName would
            // overwrite it because data is copied afterwards.
            it.startActivity(setIntentDataFromMap(intent, data))
        }
    }

    @ReactMethod
    fun navigateToActivity(className: String, data: ReadableMap?, onDismiss: Promise) {
        reactContext?.let {
            // Launching for a result needs an Activity, so without a current one nothing starts
            // and onDismiss is not stored.
            it.currentActivity?.let { activity ->
                this.activityDismissCallback = onDismiss

                val intent = Intent()
                // The class is looked up by name within the application's package, so className
                // must be the fully qualified class name.
                intent.setClassName(activity.applicationContext, className)

                activity.startActivityForResult(setIntentDataFromMap(intent, data), START_ACTIVITY_FOR_RESULT_REQUEST_CODE)
            }
        }
    }

    @ReactMethod
    fun navigateToSupport(onDismiss: Promise) {
        reactContext?.let {
            // The support chat opens only from MainReactNativeActivity with a non-null
            // messageSupportChannel; otherwise the method returns without storing onDismiss.
            val mainActivity: MainReactNativeActivity = (it.currentActivity as? MainReactNativeActivity) ?: return
            it.currentActivity?.let { activity ->
                mainActivity.messageSupportChannel?.let { url ->
                    this.activityDismissCallback = onDismiss

                    val intent = Intent(activity, ConsumerMessagesActivity::class.java)
                    intent.putExtra("CHANNEL_URL", url)
                    activity.startActivityForResult(intent, START_ACTIVITY_FOR_RESULT_REQUEST_CODE)
                }
            }
        }
    }

    @ReactMethod
    fun loadingIndicator(show: Boolean) {
        reactContext?.currentActivity?.let {
            if (show) {
                it.runOnUiThread(Runnable {
                })
            } else {
                it.runOnUiThread(Runnable {
                })
            }
        }
    }

    /**
     * Module to navigate to JobDetailsActivity
     */
    @ReactMethod
    fun navigateToJobDetails(jobId: String, isNewUser: Boolean) {
        reactContext?.let { ctx ->
            val intent = Intent(ctx, JobDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("INTENT_EXTRA_JOB_ID", jobId)
            intent.putExtra("INTENT_EXTRA_NEW_USER", isNewUser)
            ctx.startActivity(intent)
        }
    }

    @ReactMethod
    fun afterJobPostingTasks() {
        // Refreshes both message and job data; nothing is awaited or returned to JavaScript.
        MessageMgr.getInstance().refreshMessages()
        JobsMgr.getInstance().refreshJobs()
    }

    private val activityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            // Any result code, including cancellation, resolves with null, so JavaScript only
            // learns that the screen closed. Clearing the field afterwards stops a later result
            // from resolving the same Promise again.
            if (requestCode == START_ACTIVITY_FOR_RESULT_REQUEST_CODE) {
                this@NavigationModule.activityDismissCallback?.resolve(null)
                this@NavigationModule.activityDismissCallback = null
            }
        }
    }

    /**
     * Registers the result listener once for each module instance; without it, stored promises
     * would never be resolved.
     */
    init {
        // Add the listener for `onActivityResult`
        reactContext?.addActivityEventListener(activityEventListener)
    }


    /**
     * Copies each entry of data into intent and returns the same intent, so the call can be passed
     * straight into startActivity. Only Number, String and Boolean values are copied, and other
     * types are skipped. Numbers are read with getInt, so they arrive as Int extras.
     */
    fun setIntentDataFromMap(intent: Intent, data: ReadableMap?): Intent {
        val allKeys = mutableListOf<String>()
        data?.let {
            val iterator: com.facebook.react.bridge.ReadableMapKeySetIterator = it.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                // Matches on the type's name as text, for example "Number" for any JavaScript
                // number.
                when (it.getType(key).toString()) {
                    "Number" -> intent.putExtra(key, it.getInt(key))
                    "String" -> intent.putExtra(key, it.getString(key))
                    "Boolean" -> intent.putExtra(key, it.getBoolean(key))
                }
                allKeys.add(key)
            }
        }
        return intent
    }

    @ReactMethod
    fun signOut() {
        // Reaches the accounts provider in-process through a client for its authority; the cast
        // depends on that provider being local to this process.
        val contentProviderClient: ContentProviderClient = HipApplication.getAppContext().contentResolver.acquireContentProviderClient("com.mitetro.consumer.android.provider.accounts")!!
        val accountsContentProvider: AccountsProvider = (contentProviderClient.localContentProvider as AccountsProvider)

        // Once logout finishes, the login screen starts with CLEAR_TASK and NEW_TASK, which clears
        // the existing task so Back cannot return to signed-in screens.
        accountsContentProvider.initiateLogoutProcess {
            reactContext?.let {
                val intent = Intent(it, ConsumerPasswordLessLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
        // The client is released as soon as logout has been started, not inside the callback.
        contentProviderClient.release()
    }
}
