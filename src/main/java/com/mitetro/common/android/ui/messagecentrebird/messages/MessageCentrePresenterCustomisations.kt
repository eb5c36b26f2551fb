/*
 * Lets each app supply the app-source value that MessagesPresenter writes into outgoing message
 * data.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

interface MessageCentrePresenterCustomisations {
  fun getAppSource(): String
}
