/*
 * Factory that gives MessageMgr a fresh updater for each refresh.
 */
package com.mitetro.common.android.services;

public interface MessageUpdaterCreator
{
    public MessageUpdater<? extends MessageUpdater.UpdateInfo> getNewInstanceOfUpdater();
}
