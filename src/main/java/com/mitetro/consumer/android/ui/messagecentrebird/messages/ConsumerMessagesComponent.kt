/*
 * Declares the dependency that supplies the consumer messages view model.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

interface ConsumerMessagesComponent {
  val consumerMessagesViewModel: ConsumerMessagesViewModel
}
