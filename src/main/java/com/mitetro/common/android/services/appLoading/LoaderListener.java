package com.mitetro.common.android.services.appLoading;

import android.os.Bundle;

/**
 * onLoadFailed is called on the thread running the load; the other callbacks arrive on the main
 * thread. onLoaderComplete is the last event a listener gets from that loader.
 */
public interface LoaderListener {
    /**
     * Called when a loader has encountered an exception
     * @param theLoaderId the id of the loader that is causing the exception
     * @param theException
     */
    public void onLoadFailed(int theLoaderId, AppLoadException theException);

    /**
     * Called when the loader has started working
     * @param theLoaderId The id of the loader that raised this event
     */
    public void onLoaderStart(int theLoaderId);

    /**
     * Called when the loader has completed its work.
     * @param theLoaderId
     */
    public void onLoaderComplete(int theLoaderId);

    /**
     * Called when the loader wants to raise a progress event
     * @param theLoaderId
     * @param theData
     */
    public void onLoaderProgress(int theLoaderId, Bundle theData);
}
