/*
 * Handles user actions on the conversation list and feeds the support channel to the view. Opening
 * a channel sends tracking events, either a support thread event or a contact thread event built
 * from channel metadata, then an attribution event, and finally asks the contract to open the
 * thread by URL. On construction it subscribes to the support channel fetcher's live data, bound
 * to the contract's lifecycle, and passes every non-null channel to contract.setSupportChannel.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels

import androidx.lifecycle.Lifecycle
import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.common.android.track.MessageCentreEventActions
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.mitetro.common.android.ui.messagecentrebird.getConsumerId
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcher
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.common.android.utils.StringUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

open class ConversationsPresenter(
    contract: Contract, viewModel: ConversationsViewModel,mySupportChannelFetcher: SupportChannelFetcher
) : HipPresenter<ConversationsPresenter.Contract>(contract, viewModel) {

    private val viewModel = viewModel
    private val mySupportChannelFetcher = mySupportChannelFetcher

    /**
     * Implemented by ConversationsFragment; its lifecycle owns the support channel observer
     * registered below.
     */
    interface Contract : PresenterContract {

        override fun getLifecycle(): Lifecycle

        fun openMessages(channelUrl: String)
        fun setSupportChannel(channel: GroupChannel)
    }

    /**
     * Tracking is started before navigation, but for contact threads the metadata callback may
     * finish after openMessages has already been called.
     */
    open fun onOpenMessages(channel: GroupChannel) {
        handleTrackingOfOpenMessages(channel)
        val metadata = CustomMapContext()
        // The hasNewMC flag is attached to the attribution event.
        metadata.eventMap["hasNewMC"] = true
        trackAttributionEvent(
            "view message thread",
            metadata
        )
        contract.openMessages(channel.url)
    }
    /**
     * Empty hook that subclasses override to report a contact thread; either argument may be null.
     */
    protected open fun trackOpenContactThread(
        jobContext: JobContext?,
        messagesContext: MessagesContext?
    ) {
    }

    /**
     * Positions 1 and 2 of the platform feature context carry the message centre and view messages
     * platforms.
     */
    protected open fun trackOpenSupportThread() {
        trackItem(
            MessageCentreEventCategories.MESSAGES,
            MessageCentreEventActions.VIEW_MESSAGES,
            "Press Support Thread",
            PlatformFeatureContext()
                .addValue(
                    1,
                    MessageCentreEventPlatforms.MESSAGE_CENTER.toString()
                )
                    .addValue(
                        2,
                        MessageCentreEventPlatforms.VIEW_MESSAGES.toString()
                    )
        )
    }

    private fun handleTrackingOfOpenMessages(channel: GroupChannel) {
        if (channel.isSupportChannel()) {
            trackOpenSupportThread()
        } else {
            // Metadata is fetched asynchronously, so trackOpenContactThread runs inside the
            // callback rather than before this method returns.
            channel.getAllMetaData { metaData: Map<String, String>?, e: SendbirdException? ->
                var jobContext: JobContext? = null
                // On an error or missing metadata both contexts stay null, yet the hook is still
                // called.
                val messagesContext: MessagesContext? = if (e == null && metaData != null) {
                    val assignmentIdsString = metaData["assignment_ids"]
                    // The assignment_ids value is split on ',' with '/' passed as the second
                    // character.
                    val assignmentIdsList =
                        StringUtils.convertDelimitedStringToList(assignmentIdsString, ',', '/')
                    // Only the first parsed assignment id goes into the JobContext; an empty list
                    // leaves jobContext null.
                    if (assignmentIdsList.isNotEmpty()) {
                        val firstAssignmentId = assignmentIdsList.first()
                        jobContext = JobContext(null, firstAssignmentId)
                    }
                    val consumerId = channel.getConsumerId(metaData)
                    // The channel URL is parsed as an Int here, so it must hold digits for this
                    // step to succeed.
                    MessagesContext(
                        0,
                        consumerId,
                        channel.url.toInt()
                    )
                } else {
                    null
                }
                trackOpenContactThread(jobContext, messagesContext)
            }
        }
    }

    private fun registerObservables() {

        // Observing with the contract as owner stops updates when its lifecycle ends, and null
        // emissions are ignored.
        mySupportChannelFetcher.supportChannelLiveData
            .observe(
                contract
            ) { channel -> channel?.let { contract.setSupportChannel(it) } }

    }

    /*
    * Init
    * */
    init {
        // Runs at construction, so the subscription exists as soon as the presenter is created.
        registerObservables()
    }

}
