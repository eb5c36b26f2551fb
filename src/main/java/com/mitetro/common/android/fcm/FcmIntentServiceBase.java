/*
 * Receives FCM data messages, turns their string map into a Bundle and dispatches it through an
 * FcmController that a subclass provides. Each message is offered to Braze first. The service also
 * implements FcmCallbacks for message and sign-on events. messageReceived refreshes the message
 * list. signOnReceived asks the API for email verification status and, once a response arrives,
 * broadcasts a sign-on event through the controller.
 */
package com.mitetro.common.android.fcm;

import android.os.Bundle;
import android.text.TextUtils;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.MessageMgr;

import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the controller. Messages that Braze handles never reach it. New tokens go
 * through FcmIDListenerService's onNewToken, as FCM hands them only to this MESSAGING_EVENT service.
 */
public abstract class FcmIntentServiceBase extends FcmIDListenerService implements FcmCallbacks {

    /**
     * Created on the first message Braze does not handle and reused afterwards. signOnReceived's
     * response handler reads it, so it must be set by then.
     */
    private FcmController myGcmController;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Check if this is a Braze notification
        boolean handledByBraze = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);

        if(!handledByBraze) {

            // Lazy creation means newFcmController runs at most once per service instance.
            if (myGcmController == null) {
                myGcmController = newFcmController();
            }

            Bundle data = convertHashMapToBundle(remoteMessage.getData());
            myGcmController.handlePushNotification(data);
        }
    }

    /**
     * Copies every entry as a String value. An empty map yields an empty Bundle, and a null map
     * throws at keySet.
     */
    public Bundle convertHashMapToBundle(Map<String, String> map) {

        Bundle bundle = new Bundle();
        Set <String> keys = map.keySet();

        for(String key : keys) {
            bundle.putString(key, map.get(key));
        }

        return bundle;
    }

    @Override
    public void signOnReceived(Bundle data) {

        final String verifyEmail = UserAccountMgr.getInstance().getVerifyEmail();

        // With no stored email to verify, no request is made and no broadcast follows.
        if(!TextUtils.isEmpty(verifyEmail)) {

            ApiService.ApiResponse<ModelBase<AuthenticatedUser>> response = new ApiService.ApiResponse<ModelBase<AuthenticatedUser>>() {
                @Override
                public void onResponse(ModelBase<AuthenticatedUser> response) {
                    // Broadcasts on any response delivered to onResponse, without inspecting the
                    // returned user.
                    myGcmController.broadcastToActivity(FcmController.TYPE_SIGNON);
                }
            };

            // enqueue sends the request asynchronously, so this method returns before the
            // broadcast happens.
            ApiService.sendCheckEmailVerificationStatus(verifyEmail).enqueue(response);
        }
    }

    @Override
    public void messageReceived(Bundle data) {
        // Ignores data and refreshes every message through MessageMgr.
        MessageMgr.getInstance().refreshMessages();
    }

    /**
     * Called once, from onMessageReceived, on the first message not handled by Braze.
     */
    protected abstract FcmController newFcmController();
}
