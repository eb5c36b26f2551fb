/*
 * Firebase messaging service that redoes token registration whenever a new token arrives or
 * updateToken is called, and records the change as a tracking event. refreshTokenInternal reads
 * the stored token from UserAccountMgr, deregisters with the server, then has FCMLoader fetch a
 * new token. After that it tracks an event with old and new token contexts and refreshes the
 * application's id contexts. A failed load is logged as a non-fatal error and tracked as an event
 * instead of propagating. updateToken runs the same steps on an AsyncTask background thread.
 */
package com.mitetro.common.android.fcm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.services.appLoading.FCMLoader;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.context.AppIdsContext;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;

public class FcmIDListenerService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String string) {
        super.onNewToken(string);

        refreshTokenInternal(this);
    }

    public void updateToken(Context myContext) {
        // Runs refreshTokenInternal off the calling thread with no task parameters.
        new TokenRefreshTask(myContext).execute();
    }

    /**
     * An inner class, so it keeps a reference to the enclosing service. The failure path in
     * refreshTokenInternal calls that service's getApplication, not myContext.
     */
    private class TokenRefreshTask extends AsyncTask<Bundle, Void, Boolean> {
        Context myContext;

        public TokenRefreshTask(Context context) {
            myContext = context;
        }

        @Override
        protected Boolean doInBackground(Bundle... params) {
            refreshTokenInternal(myContext);
            return true;
        }
    }

    private void refreshTokenInternal(Context context) {
        try {
            UserAccountMgr accountManager = UserAccountMgr.getInstance();

            // Read before deregistering so the previous value can still be reported in the
            // tracking event.
            String oldGcmToken = accountManager.getGcmToken();

            // Deregistration happens before the new token is requested, so the server is cleared
            // even if the load then fails.
            accountManager.deRegisterGcmWithServer();

            FCMLoader loader = new FCMLoader(0);

            // Request Token
            loader.initialiseLoad(context);

            String newGcmToken = loader.getNewToken();

            sendRefreshTokenTracking(oldGcmToken, newGcmToken, accountManager);

            // Rebuilds the application's id contexts after the token has changed.
            HipApplication.getAppContext().setApplicationIdContexts();

        } catch (AppLoadException e) {
            ErrorReportingMgr.logNonFatalError(new AppLoadException("Failed to update GCM token during call to FcmIDListenerService.onTokenRefresh()", e));

            // Uses this service's own application for the event builder, unlike the success path,
            // which goes through HipApplication.getAppContext().
            EventBuilderExtensionsKt.trackItem(((HipApplication) getApplication()).getAppServicesComponent().getEventBuilder(),
                    EventCategoryImpl.LEAD_MANAGEMENT,
                    EventActionImpl.INVITE_PUSH_NOTIFICATION,
                    "Failed to update gcm device token");
        }
    }

    /**
     * The old context is null when the old token is empty, so a first registration reports only
     * the new context. The new context re-reads UserAccountMgr's token, while newToken appears
     * only in the event label.
     */
    private void sendRefreshTokenTracking(String oldToken, String newToken, UserAccountMgr accountManager) {

        AppIdsContext oldTokenContext = null;

        if (!TextUtils.isEmpty(oldToken)) {
            oldTokenContext = new AppIdsContext(oldToken, SharedPrefereneceMgr.getGuId());
        }

        AppIdsContext newTokenContext = new AppIdsContext(accountManager.getGcmToken(), SharedPrefereneceMgr.getGuId());

        EventBuilderExtensionsKt.trackItem(HipApplication.getAppContext().getAppServicesComponent().getEventBuilder(),
                EventCategoryImpl.LEAD_MANAGEMENT,
                EventActionImpl.INVITE_PUSH_NOTIFICATION,
                "Expected new token " + newToken,
                oldTokenContext,
                newTokenContext);


    }
}
