/*
 * Runs as a load step whose only action is calling preventUpdates on the JobsMgr instance returned
 * by getInstance. It passes no data and catches nothing.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;

import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.consumer.android.services.JobsMgr;

/**
 * A class that is responsible for preventing auto job refresh
 */
public class PreventJobsLoader extends AppLoader {

    public PreventJobsLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) throws AppLoadException {
        JobsMgr jobsMgr = JobsMgr.getInstance();
        jobsMgr.preventUpdates();
    }
}
