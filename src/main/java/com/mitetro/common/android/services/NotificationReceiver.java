/*
 * Holds intent extra keys shared by notification receivers; subclasses supply the receive
 * handling.
 */
package com.mitetro.common.android.services;

import android.content.BroadcastReceiver;

public abstract class NotificationReceiver extends BroadcastReceiver
{
    public static final String INTENT_EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION";
    public static final String INTENT_EXTRA_JOB_ASS_ID = "JOB_ASS_ID";
    public static final String INTENT_EXTRA_JOB_ID = "JOB_ID";
}
