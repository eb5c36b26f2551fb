/*
 * Factory behind MessageUpdaterCreator that returns a new ConsumerMessageUpdater on each call.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.services.MessageUpdater;
import com.mitetro.common.android.services.MessageUpdaterCreator;

public class ConsumerMessageUpdaterCreator implements MessageUpdaterCreator {
    @Override
    public MessageUpdater getNewInstanceOfUpdater() {
        return new ConsumerMessageUpdater();
    }
}
