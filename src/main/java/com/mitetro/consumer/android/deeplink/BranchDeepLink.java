package com.mitetro.consumer.android.deeplink;

/**
 * Deep links of the Consumer app that come through Branch.
 */
public @interface BranchDeepLink {
    String[] value();
}
