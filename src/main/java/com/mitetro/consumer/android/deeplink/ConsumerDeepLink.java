package com.mitetro.consumer.android.deeplink;

/**
 * Deep links specific to the Consumer app.
 */
public @interface ConsumerDeepLink {
    String[] value();
}
