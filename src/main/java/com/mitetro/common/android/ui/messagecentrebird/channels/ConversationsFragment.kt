/*
 * Base fragment for the message centre conversation list, extended by subclasses that supply the
 * presenter and adapter. It serves as the presenter's contract: the presenter pushes the support
 * channel here, and it is forwarded to the adapter. On resume it logs a screen view for the
 * signed-in account, and before the base class connects it makes sure the message centre syncer is
 * initialised. App services and permission checks are read from the application context rather
 * than injected.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels

import android.os.Bundle
import androidx.annotation.CallSuper
import com.mitetro.client.tracking.EventTracking.trackScreenView
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.getAppServices
import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.AccountContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.ui.messagecentrebird.base.fragments.ChannelListFragment
import com.sendbird.android.channel.GroupChannel

abstract class ConversationsFragment constructor() :
    ChannelListFragment(),
    ConversationsPresenter.Contract {

    abstract val presenter: ConversationsPresenter

    /**
     * Built by the subclass's initAdapter on first access, so a support channel pushed before the
     * list is shown still creates the adapter.
     */
    val adapter: ConversationsAdapter by lazy { initAdapter() }

    abstract fun initAdapter(): ConversationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the property runs its getter during onCreate, so a presenter built on first
        // access exists early and its init block has subscribed to the support channel data.
        presenter
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The syncer is initialised before the base connect runs, so the shared message centre
     * connection is set up first.
     */
    override fun connect() {
        requireContext().getAppServices().messageCentreSyncer
            .initIfNeeded(requireContext())
        super.connect()
    }

    private fun trackScreenView() {

        val user = appServicesComponent.userAccountMgr.user

        // When no user is signed in, no screen view event is sent.
        if (user != null)

            appServicesComponent.eventBuilder.trackScreenView(
                EventScreenNames.MESSAGES.toString(),
                AccountContext(user.accountId,user.accountType),
                PlatformFeatureContext()
                    .addValue(1,
                        MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
            )
    }

    /**
     * Each access looks up the component from the application context again, so nothing is cached
     * in the fragment.
     */
    override val appServicesComponent: AppServicesComponent
        get() = HipApplication.getAppContext().appServicesComponent

    override fun checkAppPermission(permission: PermissionNamer): Int {
        return HipApplication.getAppContext().permissions.checkPermission(permission)
    }

    override fun openMessages(channelUrl: String) {
        TODO("not implemented")
    }

    override fun setSupportChannel(channel: GroupChannel) {
        adapter.setSupportChannel(channel)
    }

    override fun showDialog(dialogBuilder: HipagesDialog.Builder, tag: String) {
        // Allowing state loss lets the dialog be shown even after the fragment's state has been
        // saved, at the cost that it may not be restored.
        dialogBuilder.showAllowingStateLoss(this, tag)
    }
}
