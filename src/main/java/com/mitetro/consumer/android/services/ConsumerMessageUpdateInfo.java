/*
 * UpdateInfo type for the consumer app that adds no members; ConsumerMessageUpdater uses it as its
 * type argument.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.services.MessageUpdater;

public class ConsumerMessageUpdateInfo extends MessageUpdater.UpdateInfo {
}
