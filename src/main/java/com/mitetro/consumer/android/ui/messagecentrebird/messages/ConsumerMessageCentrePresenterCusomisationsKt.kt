/*
 * Holds the app source string reported by the consumer presenter customisations.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

internal const val CONSUMER_APP_SOURCE = "AndroidConsumer"
