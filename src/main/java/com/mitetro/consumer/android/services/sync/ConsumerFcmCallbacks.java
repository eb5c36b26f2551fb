/*
 * Extends the shared push-message callbacks with five consumer events, each handed the message's
 * data Bundle by ConsumerFcmController.
 */
package com.mitetro.consumer.android.services.sync;

import android.os.Bundle;

import com.mitetro.common.android.fcm.FcmCallbacks;

public interface ConsumerFcmCallbacks extends FcmCallbacks {
    void jobClaimed(Bundle bundle);
    void receiptConfirmed(Bundle bundle);
    void webviewCampaignInfoSent(Bundle bundle);
    void openScreen(Bundle bundle);
    void paymentRequested(Bundle bundle);
}
