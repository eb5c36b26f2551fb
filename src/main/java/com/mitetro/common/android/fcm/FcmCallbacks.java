/*
 * Receivers that FcmController's switch calls for each push message kind it handles, each given
 * the message's data Bundle.
 */
package com.mitetro.common.android.fcm;

import android.os.Bundle;

public interface FcmCallbacks {
    void messageReceived(Bundle data);
    void signOnReceived(Bundle data);
    void paymentCancelled(Bundle data);
    void receiptCancelled(Bundle data);
}
