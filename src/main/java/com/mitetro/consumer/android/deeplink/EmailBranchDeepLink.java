package com.mitetro.consumer.android.deeplink;

/**
 * Deep links coming from Branch links in e-mails.
 */
public @interface EmailBranchDeepLink {
    String[] value();
}
