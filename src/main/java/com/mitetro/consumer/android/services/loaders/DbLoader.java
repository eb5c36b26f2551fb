/*
 * Prepares the HIPCONSUMER database at app start. On a first launch not yet marked upgraded, it
 * wipes preferences and the old database file. When no database file exists, it copies the bundled
 * raw database into place and reconnects the application to it.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.AndroidFileUtils;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.ConsumerApplication;
import com.mitetro.consumer.android.R;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;

import java.io.IOException;

/**
 * Creates DB file on disk if not exist.
 */
public class DbLoader extends AppLoader {

    public static final int FIRST_VERSION_CODE_OF_THIS_APP = 50;

    public DbLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) {
        try {
            int lastVersionCode = SharedPrefereneceMgr.getLastLaunchVersionCode(context);
            // A last launch version code of 0 means no earlier launch was recorded. Once the
            // upgraded flag is set at the end, later launches skip this wipe.
            if (lastVersionCode == 0 && !SharedPrefereneceMgr.isDatabaseUpgraded()) {
                // delete database only if not installed previously
                SharedPrefereneceMgr.resetAll(context);
                // The store is closed before its file is deleted.
                Datastore.getDataStore("HIPCONSUMER").close();
                AndroidFileUtils.deleteDatabase(context, "HIPCONSUMER");
            }

            if (!AndroidFileUtils.doesDatabaseExists(context, "HIPCONSUMER")) {
                AndroidFileUtils.copyDatabaseTo(context, R.raw.hipconsumer);
                ((ConsumerApplication)context.getApplicationContext()).connectToDB();
            }
            // This line is reached only when nothing above threw. A failed copy therefore leaves
            // the flag unset, and the wipe check runs again next launch.
            SharedPrefereneceMgr.setDatabaseUpgraded();
        } catch (IOException | DatabaseException e) {
            ErrorReportingMgr.logNonFatalError(e);
            Log.d(DbLoader.class.getSimpleName(), "Failed to copy database to db directory [" + e + "]");
            Log.d(DbLoader.class.getSimpleName(), Log.getStackTraceString(e));
        }
    }


}
