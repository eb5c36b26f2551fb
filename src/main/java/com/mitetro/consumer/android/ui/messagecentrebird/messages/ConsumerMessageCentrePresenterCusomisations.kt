/*
 * Customises the shared message centre presenter by reporting the consumer app's source
 * identifier.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import com.mitetro.common.android.ui.messagecentrebird.messages.MessageCentrePresenterCustomisations

class ConsumerMessageCentrePresenterCusomisations : MessageCentrePresenterCustomisations {

  override fun getAppSource(): String = CONSUMER_APP_SOURCE
}
