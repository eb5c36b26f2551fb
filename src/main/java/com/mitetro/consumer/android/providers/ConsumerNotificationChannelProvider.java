/*
 * Registers the consumer app's notification channel provider, with all behaviour inherited from
 * NotificationChannelProvider.
 */
package com.mitetro.consumer.android.providers;

import com.mitetro.common.android.providers.NotificationChannelProvider;

public class ConsumerNotificationChannelProvider extends NotificationChannelProvider {}
