/*
 * Adds consumer analytics to the shared conversations presenter. Opening a contact thread records
 * a messages event carrying the job, messages and platform feature contexts. All other behaviour
 * comes from ConversationsPresenter, which receives the same contract, view model and support
 * channel fetcher.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels

import androidx.lifecycle.Lifecycle
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.track.MessageCentreEventActions
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcher
import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationsPresenter

class ConsumerConversationsPresenter(
  contract: Contract,
  val viewModel: ConsumerConversationsViewModel,
  supportChannelFetcher: SupportChannelFetcher
) : ConversationsPresenter(contract, viewModel, supportChannelFetcher) {

  /**
   * Re-declares getLifecycle as abstract, so the screen implementing this contract must supply its
   * Lifecycle.
   */
  interface Contract : ConversationsPresenter.Contract {
    override fun getLifecycle(): Lifecycle
  }

  override fun trackOpenContactThread(
    jobContext: JobContext?,
    messagesContext: MessagesContext?
  ) {
    trackItem(
      MessageCentreEventCategories.MESSAGES,
      MessageCentreEventActions.VIEW_MESSAGES,
      "Press Tradie Thread",
      *arrayOf<EventContext?>(
        jobContext,
        messagesContext,
        PlatformFeatureContext()
          .addValue(1, MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
          .addValue(2, MessageCentreEventPlatforms.VIEW_MESSAGES.toString())
      ).filterNotNullEventContexts()
    )
  }
}
