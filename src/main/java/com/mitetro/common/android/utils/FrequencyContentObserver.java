/*
 * Throttles content-change callbacks: a notification reaches the abstract onChange() only on the
 * first call or once more than minRefreshFrequency milliseconds have passed since the last
 * forwarded one, and notifications in between are dropped.
 */
package com.mitetro.common.android.utils;

import android.database.ContentObserver;
import android.os.Handler;

public abstract class FrequencyContentObserver extends ContentObserver {

    private Handler myHandler;
    private long myRefreshFrequency;
    private long myLastRunTime;

    public FrequencyContentObserver(Handler handler, long minRefreshFrequency) {
        super(handler);
        myHandler = handler;
        myRefreshFrequency = minRefreshFrequency;
    }

    @Override
    public void onChange(boolean b) {
        synchronized (myHandler) {
            long timeNow = System.currentTimeMillis();
            long timeDifference = timeNow - myLastRunTime;

            // With frequency 1000 and last run 5000, a change at 5800 is dropped and one at 6001
            // runs.
            if (myLastRunTime == 0 ||
                        timeDifference > myRefreshFrequency) {
                myLastRunTime = timeNow;
                onChange();
            }
        }
    }

    public abstract void onChange();
}
