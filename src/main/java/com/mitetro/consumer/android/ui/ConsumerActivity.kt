/*
 * Base activity for the consumer screens that own the navigation drawer: it sends the user to the
 * splash or login screen when needed, keeps the drawer header in step with the login state, and
 * turns drawer taps into screen launches, a React Native event, sign-out or the support chat.
 * Login changes arrive through a local broadcast receiver that is registered in onResume and
 * removed in onPause. The support chat channel comes from a LiveData observer registered in
 * onCreate, so a chat can only be opened once that observer has delivered a non-null channel. Each
 * tracked drawer tap logs a NAVIGATION press with a fixed label.
 */
package com.mitetro.consumer.android.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mitetro.common.android.AppLoadState
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.RegisteredStatus
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.ToolbarActivity
import com.mitetro.common.android.ui.newsfeed.NewsFeedActivity
import com.mitetro.common.android.widgets.ProfileView
import com.mitetro.consumer.android.ConsumerApplication
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.providers.AccountsProvider
import com.mitetro.consumer.android.rn.ui.event.OnGetQuotesFlowPressedEvent
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity
import com.mitetro.tradie.android.rn.ui.event.RNEventHandler
import com.mitetro.tradie.android.rn.ui.event.sendEventToRN
import com.sendbird.android.channel.GroupChannel

abstract class ConsumerActivity : ToolbarActivity() {

    /**
     * Drawer header for a logged-in user; it is inflated once, on the first setupLoginStatus call
     * that finds a navigation drawer, and then reused.
     */
    private var myNavigationHeaderView: View? = null
    /**
     * Latest support channel pushed by the message centre syncer; it stays null until the LiveData
     * delivers one, and while it is null openSupportChatScreen does nothing.
     */
    private var mySupportChannel: GroupChannel? = null


    companion object {

        /**
         * Only checked in onActivityResult, where a RESULT_OK for this code opens the support
         * chat.
         */
        private const val REQUEST_CHAT_SUPPORT = 100

        const val PARAM_IS_FACEBOOK_LOGIN_ENABLED = "isFacebookLoginEnabled"
        const val PARAM_IS_FALLBACK = "isFallback"
        /**
         * Request code for the login screen started from onResume when nobody is logged in.
         */
        protected const val REQUEST_CODE_LOGIN = 1

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is tied to this activity's lifecycle, so it is registered once per
        // instance, here rather than in onResume.
        registerObservables()
    }

    override fun onResume() {
        super.onResume()

        val app = applicationContext as ConsumerApplication
        val loadState = app.appLoadState
        // While the app has not loaded, the splash screen is started and the method returns, so
        // the login check, the header refresh and the receiver registration are all skipped on
        // this resume.
        if (AppLoadState.NOT_LOADED == loadState) {

            val splashIntent = Intent(this@ConsumerActivity, SplashActivity::class.java)
            startActivity(splashIntent)

            return
        }

        if (!UserAccountMgr.getInstance().isUserLoggedIn) {
            // The login screen is started for a result, but this method carries on, so the header
            // and menu below are built for the logged-out state until a login broadcast arrives.
            val loginIntent = ConsumerPasswordLessLoginActivity.getActivityIntent(
                context,
                true
            )
            startActivityForResult(loginIntent, REQUEST_CODE_LOGIN)
        }
        setupLoginStatus()
        invalidateDrawerMenu()
        // Only the "USER_LOGIN" action is listened for; the receiver reads LOGIN_STATUS from that
        // one broadcast to tell a login from a logout.
        val logOnReceiverFilter = IntentFilter()
        logOnReceiverFilter.addAction("USER_LOGIN")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            myLogInOffReceiver, logOnReceiverFilter
        )

        // Refresh the push token of a logged-in user.
        val userAccountMgr = UserAccountMgr.getInstance()
        if (userAccountMgr.isUserLoggedIn) {
            userAccountMgr.updatePumpkinToken(userAccountMgr.user.id)
        }
    }

    override fun onPause() {
        super.onPause()
        // This undoes the registration made in onResume, so broadcasts sent while the activity is
        // paused are not received, and the next onResume refreshes the header and menu itself.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myLogInOffReceiver)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The header is refreshed once the content view exists, because setupLoginStatus returns
        // early while hasNavigationDrawer() is false.
        setupLoginStatus()
    }

    override fun onNavigationItemClick(item: MenuItem) {
        val itemId = item.itemId
        onNavigationItemClickById(itemId)
    }

    /**
     * Handles drawer item ids and the toolbar home button; an id with no branch does nothing
     * except close the drawer at the end.
     */
    protected fun onNavigationItemClickById(@IdRes itemId: Int) {
        when (itemId) {
            R.id.drawer_btnNews_hipages -> {
                val intent = Intent(this, NewsFeedActivity::class.java)
                val app = applicationContext as ConsumerApplication
                // The application reference above is not read; only this flag is passed to the
                // news feed.
                intent.putExtra("isContentCard", true)
                startActivity(intent)
            }

            R.id.drawer_search_directory -> {
                // ConsumerWebviewActivity gets a string resource id under URL_RES and resolves it
                // to the URL with getString.
                val intent = Intent(
                    this,
                    ConsumerWebviewActivity::class.java
                )
                intent.putExtra(
                    "TITLE_RES",
                    R.string.title_activity_directory
                )
                intent.putExtra("URL_RES", R.string.webview_search_directory)
                startActivity(intent)

                trackPressLink(
                    EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "Search Directory",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_hipages_support -> {
                // Nothing opens while mySupportChannel is still null, yet the tap is tracked and
                // the drawer is closed all the same.
                openSupportChatScreen()

                trackPressLink(
                    EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "hipages Support",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_get_quotes -> {
                // The get-quotes flow runs inside React Native, so the tap becomes an event with
                // the category "Plumbers" and not an activity launch.
                RNEventHandler.getRNInstanceManager().sendEventToRN(OnGetQuotesFlowPressedEvent.create("Plumbers", false))

                trackPressLink(
                    EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "Get Quotes",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_faq -> {
                val intent = Intent(
                    this,
                    ConsumerWebviewActivity::class.java
                )
                intent.putExtra(
                    "TITLE_RES",
                    R.string.title_activity_faq
                )
                intent.putExtra("URL_RES", R.string.webview_faq)
                startActivity(intent)
            }

            R.id.drawer_log_in_out -> {
                toggleUserLoggedInStateAccount()
            }

            android.R.id.home -> {
                // After finish() the method still reaches closeDrawer below.
                finish()
            }

            R.id.drawer_about_hipages -> {
                val intent = Intent(
                    this,
                    ConsumerWebviewActivity::class.java
                )
                intent.putExtra(
                    "TITLE_RES",
                    R.string.title_activity_about_hipages
                )
                // Unlike the other web pages, this passes the resolved asset file name and not a
                // resource id, and ConsumerWebviewActivity checks ASSETS_FILE before any URL key.
                intent.putExtra("ASSETS_FILE", getString(R.string.webview_about))
                startActivity(intent)

                trackPressLink(
                    EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "About hipages",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_articles -> {

                val intent = Intent(this, ConsumerWebviewActivity::class.java)
                intent.putExtra("TITLE_RES", R.string.title_activity_articles)
                intent.putExtra("URL_RES", R.string.webview_articles)
                startActivity(intent)
                trackPressLink(
                    EventCategoryImpl.NAVIGATION,
                    ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "Articles",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }
            R.id.drawer_get_cost_guides -> {

                val intent = Intent(this, ConsumerWebviewActivity::class.java)
                intent.putExtra("TITLE_RES", R.string.title_activity_cost_guides)
                intent.putExtra("URL_RES", R.string.webview_cost_guides)
                startActivity(intent)
                trackPressLink(
                    EventCategoryImpl.NAVIGATION,
                    ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "Cost Guides",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_my_vouchers -> {
                showMyVouchers()
                trackPressLink(
                    EventCategoryImpl.NAVIGATION,
                    ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "My Vouchers",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }

            R.id.drawer_list_your_business -> {
                val intent = Intent(this, ConsumerWebviewActivity::class.java)
                intent.putExtra("TITLE_RES", R.string.title_activity_list_business)
                intent.putExtra("URL_RES", R.string.webview_list_business)
                startActivity(intent)
                trackPressLink(
                    EventCategoryImpl.NAVIGATION,
                    ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "List your Business",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }
        }

        // Runs for every id, handled or not, so the drawer is closed after each tap.
        closeDrawer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful result for the chat support request opens the support chat.
        if (Activity.RESULT_OK == resultCode && REQUEST_CHAT_SUPPORT == requestCode) {
            openSupportChatScreen()
        }
    }

    private fun showMyVouchers(){
        val intent = Intent(this, MyVouchersActivity::class.java)
        startActivity(intent)
    }

    private fun openSupportChatScreen() {
        // The chat is opened from the channel's URL; with no channel yet, run is skipped and the
        // tap is silently ignored.
        mySupportChannel?.run {

            startActivity(
                ConsumerMessagesActivity.getStartActivityIntent(context, this.url)
            )
        }
    }

    private fun setupLoginStatus() {
        if (!hasNavigationDrawer()) {
            return
        }

        // The null check keeps the status bar height from being added to the padding twice, since
        // the same view is reused on later calls.
        if (myNavigationHeaderView == null) {
            myNavigationHeaderView = View.inflate(this, R.layout.drawer_header_logged_in, null)
            // Add the status bar height to the top padding of the header.
            myNavigationHeaderView?.run{
                setPadding(
                    paddingLeft, paddingTop + statusBarHeight,
                    paddingRight, paddingBottom
                )
            }
        }

        val manager = UserAccountMgr.getInstance()
        // A logged-in user gets the header with their full name and first name; otherwise the
        // header is removed and the drawer shows none.
        if (manager.isUserLoggedIn) {
            val currentUser = manager.user

            myNavigationHeaderView?.run{
                val txbHeading = findViewById<TextView>(R.id.drawer_txbHeading)
                val profileView = findViewById<ProfileView>(R.id.drawer_profileView)

                txbHeading.text = currentUser.fullName
                profileView.setText(currentUser.firstName)
            }
            addDrawerHeaderView(myNavigationHeaderView)

        } else {
            removeDrawerHeaderView(myNavigationHeaderView)
        }
    }

    private fun toggleUserLoggedInStateAccount() {

        val manager = UserAccountMgr.getInstance()
        if (!manager.isUserLoggedIn) {
            val intent = Intent(this, ConsumerPasswordLessLoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the current task, so this activity and the screens
            // under it are gone once the login screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(intent)

            trackPressLink(
                EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                "Sign In",
                PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
            )
        } else {
            // Signing out needs confirmation: "yes" starts the logout and tracks "Sign Out", while
            // "no" only dismisses the dialog.
            val messageBuilder = AlertDialog.Builder(this)
            messageBuilder.setMessage(R.string.sign_out_confirmation).setPositiveButton(
                R.string.yes
            ) { _: DialogInterface?, _: Int ->
                val cr = HipApplication.getAppContext().contentResolver
                // The logout goes through the accounts content provider and relies on it being
                // local to this process, because its localContentProvider is cast straight to
                // AccountsProvider.
                val orm = cr.acquireContentProviderClient("com.mitetro.consumer.android.provider.accounts")
                (orm!!.localContentProvider as AccountsProvider).initiateLogoutProcess(
                    null
                )

                // ContentProviderClient.close() exists from API 24 (N); older versions release the
                // client with release().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    orm.close()
                } else {
                    orm.release()
                }

                trackPressLink(
                    EventCategoryImpl.NAVIGATION, ConsumerEventAction.MAIN_MENU_NAVIGATION,
                    "Sign Out",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.NAVIGATION.toString())
                )
            }.setNegativeButton(
                R.string.no
            ) { _: DialogInterface?, _: Int -> }.show()
        }
    }

    /**
     * Fires for both login and logout: the header and menu are rebuilt each time, and the toast is
     * shown only when LOGIN_STATUS equals LOGGED_OUT, so a missing extra shows no toast.
     */
    private val myLogInOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            setupLoginStatus()
            invalidateDrawerMenu()

            val loginStatus = intent.getSerializableExtra("LOGIN_STATUS")
            if (RegisteredStatus.LOGGED_OUT == loginStatus) {
                Toast.makeText(
                    this@ConsumerActivity,
                    R.string.login_logout_toast,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Register for the message centre LiveData.
     */
    private fun registerObservables() {
        val component = appServicesComponent
        val syncer = component.messageCentreSyncer
        // A null value from the LiveData clears the stored channel, which turns the support chat
        // tap into a no-op again.
        syncer.supportChannelLiveData.observe(this
        ) { groupChannel: GroupChannel? ->

            mySupportChannel = groupChannel
        }
    }
}
