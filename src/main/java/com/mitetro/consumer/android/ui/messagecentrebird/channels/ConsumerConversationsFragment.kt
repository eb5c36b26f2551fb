/*
 * Shows the consumer app's list of messaging conversations on top of the shared
 * ConversationsFragment. newInstance sets up the list header and adapter through
 * ChannelListFragment.Builder and sends item taps to this instance's presenter. openMessages
 * starts the messages screen for a channel URL. When onReady is called with no user, the fragment
 * waits, then tries in the background to set up and connect the MessageSyncManager, retrying on
 * failure. It calls connect on the main thread once connected. That pending work is kept in a
 * CompositeDisposable and cancelled in onDestroy.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitetro.client.tracking.EventTracking.trackItem
import com.mitetro.common.android.exceptions.NotConnectedException
import com.mitetro.common.android.services.messagecentre.MessageSyncManager
import com.mitetro.common.android.track.MessageCentreEventActions
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.messagecentrebird.base.fragments.ChannelListFragment
import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationsFragment
import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationsPresenter
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.services.loaders.UpgradeLoader
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConsumerConversationsFragment : ConversationsFragment(), ConsumerConversationsPresenter.Contract {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): ChannelListFragment {
            val consumerConversationsFragment = ConsumerConversationsFragment()
            // The builder gets this same instance and its adapter, so the click listener reaches
            // this instance's onChannelClick. The long-click listener does nothing.
            ChannelListFragment.Builder(R.style.ConsumerConversationList)
                .setCustomChannelListFragment(consumerConversationsFragment)
                .setUseHeader(true)
                .setUseHeaderLeftButton(false)
                .setUseHeaderRightButton(false)
                .setHeaderTitle(context.getString(R.string.title_conversation_list))
                .setChannelListAdapter(consumerConversationsFragment.adapter)
                .setItemClickListener { _, _, channel ->
                    consumerConversationsFragment.onChannelClick(channel)
                }
                .setItemLongClickListener { _, _, _ -> }
                .setGroupChannelListQuery(null)
                .build()

            return consumerConversationsFragment
        }
    }

    /**
     * Built lazily on first access, which must come after the fragment can serve as a
     * ViewModelProvider owner. The factory ignores modelClass and casts the Dagger-built model, so
     * it must only be asked for ConsumerConversationsViewModel.
     */
    private val myPresenter: ConsumerConversationsPresenter by lazy {
        val viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return DaggerConsumerConversationsComponent.builder().build()
                            .consumerConversationsViewModel as T
                    }
                }
            ).get(ConsumerConversationsViewModel::class.java)

        ConsumerConversationsPresenter(
            this,
            viewModel,
            appServicesComponent.messageCentreSyncer,
        )
    }

    /**
     * Holds the delayed connection chain so onDestroy can cancel it.
     */
    private val connectDisposables = CompositeDisposable()

    fun onChannelClick(channel: GroupChannel) {
        myPresenter.onOpenMessages(channel)
    }

    override fun onReady(user: User?, status: ReadyStatus) {


        // Base onReady and error tracking run only when the stored user has a non-empty messaging
        // token; without one, the base class never sees this ready call.
        if (!appServicesComponent.userAccountMgr.getUser()?.messagingAccessToken.isNullOrEmpty()) {
            super.onReady(user, status)
            // An ERROR status is logged as an analytics event, with the two platform values stored
            // at context keys 1 and 2.
            if (status == ReadyStatus.ERROR) {
                val featureContext = PlatformFeatureContext()
                    .addValue(1, MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
                    .addValue(2, MessageCentreEventPlatforms.VIEW_MESSAGES.toString())

                appServicesComponent.eventBuilder.trackItem(
                    MessageCentreEventCategories.MESSAGES.toString(),
                    MessageCentreEventActions.VIEW_MESSAGES.toString(),
                    "Failed from Server",
                    featureContext
                )
            }
        }

        val messageSyncManager = appServicesComponent.messageCentreSyncer
        // No user yet: connect to Sendbird in the background
        if (user == null) {
            // This check is separate from the token check, so a null user with a token present
            // gets both the base onReady and a background connection attempt.
            connectToSendbird(messageSyncManager)
        }
    }
    @SuppressLint("CheckResult")
    fun connectToSendbird(messageSyncManager: MessageSyncManager) {
        // wait for 5 seconds before trying

        connectDisposables.add(Single.timer(5, TimeUnit.SECONDS)

            .flatMap {
                // Runs after the 5-second timer fires, off the main thread, and does the upgrade
                // load and sync setup in that order.
                Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
                    UpgradeLoader(1).initialiseLoad(requireContext())
                    // The token is checked again because it may have arrived during the wait.
                    // Without it the Single fails, and the retry handler gets the error.
                    if (!appServicesComponent.userAccountMgr.getUser()?.messagingAccessToken.isNullOrEmpty()) {

                        messageSyncManager.init(
                            requireContext(),
                            appServicesComponent.userAccountMgr
                        )
                        messageSyncManager.connect()
                        // Success counts only if the manager reports connected right after
                        // connect(). Otherwise the NotConnectedException goes to LoginRetry, and
                        // any resubscription starts again from the 5-second timer.
                        if (messageSyncManager.isConnected()) {
                            emitter.onSuccess(true)
                        } else {
                            emitter.onError(NotConnectedException("Send bird is not yet connected"))
                        }
                    } else {
                        emitter.onError(NotConnectedException("Send bird is not yet connected"))
                    }
                }
            }



            .retryWhen(
                MessageSyncManager.LoginRetry(
                    3,
                    messageSyncManager
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn.
                connect()
            }, {
                // login failed
                Log.e("ConsumerConversationsFragment", "Failed: could not connect to sendbird")
            }))

    }
    override fun onDestroy() {
        // Disposes any pending timer or connection chain so that requireContext and connect are
        // not called after the fragment is destroyed.
        connectDisposables.clear()
        super.onDestroy()
    }

    /**
     * The base class uses this adapter, and newInstance also hands it to the builder.
     */
    override fun initAdapter(): ConsumerConversationsAdapter {
        return ConsumerConversationsAdapter()
    }

    override fun openMessages(channelUrl: String) {
        startActivity(ConsumerMessagesActivity.getStartActivityIntent(requireContext(), channelUrl))
    }

    /**
     * Gives the base class the lazily created presenter; the first read creates the ViewModel.
     */
    override val presenter: ConversationsPresenter
        get() = myPresenter
}
