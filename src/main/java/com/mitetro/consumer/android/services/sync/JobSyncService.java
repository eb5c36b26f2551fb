package com.mitetro.consumer.android.services.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JobSyncService extends Service {

    //Storage for an instance of the sync adapter
    private static JobSyncAdapter theSyncAdapter = null;
    //Object to use as a thread-safe lock
    private static final Object theSyncAdapterLock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        // One adapter is shared by every instance of this service in the process. The lock stops
        // two onCreate calls from building two adapters.
        synchronized (theSyncAdapterLock){
            if (theSyncAdapter == null){
                theSyncAdapter = new JobSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    // Binding a client (Sync Adapter) to the service
    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so the adapter is set by now.
        return theSyncAdapter.getSyncAdapterBinder();
    }

}
