/*
 * Connects the shared application registry to the consumer app by supplying its main datastore,
 * named HIPCONSUMER, and by reacting to changes in login status. A change to LOGGED_IN starts the
 * job and message refreshes, and every other status is ignored.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.RegisteredStatus;
import com.mitetro.common.android.services.MessageMgr;
import com.stonecraft.datastore.Datastore;

public class AppBinder implements ApplicationRegistry.Binder {

    @Override
    public Datastore getMainDatastore() {
        return Datastore.getDataStore("HIPCONSUMER");
    }


    @Override
    public void userLoginStatusChange(RegisteredStatus newStatus) {

        switch (newStatus) {

            case LOGGED_IN:

                // Once the user logs in, kick off the update tasks for jobs and messages.
                JobsMgr.getInstance().refreshJobs();
                MessageMgr.getInstance().refreshMessages();
                break;
        }
    }
}
