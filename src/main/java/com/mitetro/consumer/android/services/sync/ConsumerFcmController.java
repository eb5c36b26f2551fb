/*
 * Routes incoming push messages by numeric type: filterType sends five consumer types to the
 * matching ConsumerFcmCallbacks method and passes every other type to the base FcmController.
 */
package com.mitetro.consumer.android.services.sync;

import android.content.Context;
import android.os.Bundle;

import com.mitetro.common.android.fcm.FcmController;

public class ConsumerFcmController extends FcmController {
    public static final int TYPE_JOB_CLAIMED = 1;

    private static final int TYPE_GET_QUOTES_CAMPAIGN = 19;
    private static final int TYPE_WEBVIEW_CAMPAIGN = 20;

    /**
     * Same object given to the base class, kept under the consumer interface so its extra methods
     * can be called without a cast.
     */
    private ConsumerFcmCallbacks myConsumerFcmCallbacks;

    public ConsumerFcmController(Context context, ConsumerFcmCallbacks callbacks) {
        super(context, callbacks);
        myConsumerFcmCallbacks = callbacks;
    }

    @Override
    protected void filterType(int type, Bundle data) {

        switch (type) {
            case TYPE_JOB_CLAIMED:
                myConsumerFcmCallbacks.jobClaimed(data);
                break;
            case 11:
                myConsumerFcmCallbacks.receiptConfirmed(data);
                break;
            case TYPE_GET_QUOTES_CAMPAIGN:
                myConsumerFcmCallbacks.openScreen(data);
                break;
            case TYPE_WEBVIEW_CAMPAIGN:
                myConsumerFcmCallbacks.webviewCampaignInfoSent(data);
                break;
            case 6:
                myConsumerFcmCallbacks.paymentRequested(data);
                break;
            default:
                // Unmatched types, including any the base class handles, fall through to the base
                // handler.
                super.filterType(type, data);
        }
    }
}
