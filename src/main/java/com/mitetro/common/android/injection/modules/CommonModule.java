/*
 * Declares Dagger bindings for shared app services. No method carries a scope annotation, so each
 * injection calls it again. The live-data wrappers and the sync manager are built new each time.
 * The datastore, account manager and application object come from static accessors.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.services.messagecentre.MessageSyncManager;
import com.mitetro.common.android.services.networking.ApiLiveData;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.stonecraft.datastore.Datastore;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {

    @Provides
    public ApiLiveData provideApiLiveData() {
        return new ApiLiveData<>();
    }

    @Provides
    public ApiLiveData2 provideApiLiveData2() {
        return new ApiLiveData2<>();
    }

    @Provides
    public Datastore getDatastore() {
        return ApplicationRegistry.getAppBinder().getMainDatastore();
    }

    @Provides
    public MessageSyncManager getMessageSyncManager() {
        return new MessageSyncManager();
    }


    @Provides
    public UserAccountMgr getUserAccountMgr() {
        return UserAccountMgr.getInstance();
    }

    /**
     * The account manager arrives through Dagger from getUserAccountMgr above; if its getUser
     * returns null, injecting a User throws in the factory's null check.
     */
    @Provides
    public AuthenticatedUser.User getUser(UserAccountMgr userAccountMgr) {
        return userAccountMgr.getUser();
    }

    @Provides
    public HipApplication getApplicationContext() {
        return HipApplication.getAppContext();
    }
}
