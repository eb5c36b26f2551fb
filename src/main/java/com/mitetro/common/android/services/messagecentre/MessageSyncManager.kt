/*
 * Initialises the Sendbird UI kit for the logged-in user, connects it and reports the outcome
 * through onReadyObservable. init must run before connect, because the init flag is set only when
 * the kit asks the adapter for its app id, and connect returns silently until then. Once
 * connected, the support channel is loaded through the delegated SupportChannelFetcher. After a
 * failed connect with an existing current user, a connection handler is registered under an id
 * unique to this instance, and handleOnConnected or handleOnDisconnected removes it and emits
 * READY or ERROR. LoginRetry is an RxJava retryWhen function that retries while not connected.
 */
package com.mitetro.common.android.services.messagecentre

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.R
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.getAppServices
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcher
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcherImpl
import com.mitetro.common.android.ui.messagecentrebird.base.SendBirdUIKit
import com.mitetro.common.android.ui.messagecentrebird.base.adapter.SendBirdUIKitAdapter
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.UserInfo
import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.InitResultHandler
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Responsible for init and connecting to send bird.
 *
 * @constructor Create empty Message sync manager
 */
class MessageSyncManager : SupportChannelFetcher by SupportChannelFetcherImpl(){

    /**
     * Values are posted with setValue, which LiveData only allows on the main thread.
     */
    val onReadyObservable: MutableLiveData<ReadyStatus> = MutableLiveData()
    /**
     * The timestamp suffix gives each instance a distinct handler id, so removal affects only this
     * manager's handler.
     */
    private val CONNECTION_HANDLER_ID = MessageSyncManager::class.java.name + System.currentTimeMillis()

    fun init(context: Context, userMgr: UserAccountMgr){
        // With no logged-in user nothing is initialised, so isInitialized stays false and connect
        // does nothing.
        if (userMgr.isUserLoggedIn) {
            val user = userMgr.user
            SendBirdUIKit.init(object : SendBirdUIKitAdapter() {
                override fun getAppId(): String {
                    // The flag becomes true as soon as the kit requests the app id, whatever the
                    // later init result.
                    myIsSendbirdInitialised = true
                    return context.getString(R.string.send_bird_app_id)
                }

                override fun getAccessToken(): String {
                    return user.messagingAccessToken!!
                }

                override fun getUserInfo(): UserInfo {
                    return object : UserInfo {
                        override fun getUserId(): String {
                            return user.id.toString()
                        }

                        override fun getNickname(): String {
                            // Example: first name Sam and surname Lee give SamL, and a null or
                            // empty surname adds nothing.
                            return user.firstName!! + (user.surname?.firstOrNull() ?: "")
                        }

                        override fun getProfileUrl(): String {
                            // A missing profile url is passed as an empty string.
                            return user.profileUrl ?: ""
                        }
                    }
                }

                override fun getInitResultHandler(): InitResultHandler {
                    return object: InitResultHandler {
                        override fun onMigrationStarted() {
                        }

                        override fun onInitSucceed() {
                        }

                        override fun onInitFailed(e: SendbirdException) {
                        }
                    }
                }
            }, context)
        }
    }

    /**
     * Only the adapter's getAppId sets this, and nothing resets it to false.
     */
    private var myIsSendbirdInitialised = false
    val isInitialized: Boolean get() = myIsSendbirdInitialised

    fun initIfNeeded(context: Context){
        // If already initialised we are fine.
        if(isInitialized){
            return
        }

        // The logged-in state is read from the app services' account manager.
        init(context, context.getAppServices().userAccountMgr)
    }

    /**
     * Attempts to connect to send bird, if successful, sets and alerts to the [onReadyObservable].
     *
     */
    fun connect(){

        if(!myIsSendbirdInitialised){
            return
        }
        // When the connection is already open, READY is emitted at once and the support channel is
        // reloaded even if it is already present.
        if (isConnected()){
            loadSupportChannelUrl()
            onReadyObservable.setValue(ReadyStatus.READY)
            return
        }

        // A null e means the connection succeeded; otherwise nothing is emitted unless a current
        // user exists.
        SendBirdUIKit.connect { user, e ->
            if(e == null){
                if(supportChannel == null){
                    loadSupportChannelUrl()
                }

                onReadyObservable.setValue(ReadyStatus.READY)
            }else{
                if (SendbirdChat.currentUser != null) {
                    // A current user exists, so wait for the reconnection result.
                    SendbirdChat.addConnectionHandler(CONNECTION_HANDLER_ID, object : ConnectionHandler {
                        // Only reconnect outcomes are acted on, and plain connect and disconnect
                        // events are ignored.
                        override fun onConnected(userId: String) {}
                        override fun onDisconnected(userId: String) {}
                        override fun onReconnectStarted() {}
                        override fun onReconnectSucceeded() {
                            handleOnConnected()
                        }

                        override fun onReconnectFailed() {
                            handleOnDisconnected()
                        }
                    })
                }
            }
        }
    }

    fun isConnected(): Boolean{
        return  SendbirdChat.getConnectionState() == ConnectionState.OPEN
    }

    /**
     * Example with myMaxRetries 3: the first error makes the count 1 and retries, the second makes
     * it 2 and retries, and the third makes it 3 and passes the error on. An error while already
     * connected also ends retrying. The counter belongs to the instance and is never reset.
     */
    class LoginRetry(private val myMaxRetries: Int, private val myMessageSyncManager: MessageSyncManager) : Function<Flowable<Throwable>, Publisher<*>> {

        private var retryCount = 0
        override fun apply(attempts: Flowable<Throwable>): Publisher<*> {
            return attempts.flatMap { throwable: Throwable ->
                if (++retryCount < myMaxRetries && !myMessageSyncManager.isConnected()) {
                    // Emitting any item tells retryWhen to resubscribe.
                    return@flatMap Flowable.just(true)
                } else {
                    return@flatMap Flowable.error<Any>(throwable)
                }
            }
        }
    }

    private fun loadSupportChannelUrl() {
        // The outcome is only logged, with success at debug level and failure reported as a
        // non-fatal error.
        supportChannelObserverable.subscribe(
            {
                Log.d("MessageSyncManager", "Support Thread loaded")

            }, {
                ErrorReportingMgr.logNonFatalError("Failed to get support group channel", it)
            })
    }

    /**
     * Removes the connection handler, loads the support channel if it is missing
     * and signals [ReadyStatus.READY].
     */
    internal fun handleOnConnected() {
        removeConnectionHandlers()

        // The channel is reloaded only when none is held yet.
        if (supportChannel == null) {
            loadSupportChannelUrl()
        }

        onReadyObservable.setValue(ReadyStatus.READY)
    }

    internal fun handleOnDisconnected() {
        removeConnectionHandlers()
        // A failed reconnect leaves the observers with ERROR after the handler is removed.
        onReadyObservable.setValue(ReadyStatus.ERROR)

    }

    /**
     * Removes this manager's connection handler
     *
     */
    private fun removeConnectionHandlers() {
        // Removal is skipped while the connection state is CLOSED or Sendbird is not initialised,
        // so the handler stays registered in those cases.
        if (SendbirdChat.getConnectionState() !== ConnectionState.CLOSED) {
            if (SendbirdChat.isInitialized()) {
                SendbirdChat.removeConnectionHandler(CONNECTION_HANDLER_ID)
            }
        }
    }
}
