package com.mitetro.consumer.android.deeplink;

/**
 * Placeholder module for the Consumer app's deep link configuration.
 */
class ConsumerDeepLinkModule {
}
