/*
 * Declares the dependency that supplies the consumer conversations view model.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels

interface ConsumerConversationsComponent {
  val consumerConversationsViewModel: ConsumerConversationsViewModel
}
