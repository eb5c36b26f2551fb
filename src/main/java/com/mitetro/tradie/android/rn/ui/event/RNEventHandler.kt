/*
 * Hands out the React Native instance manager from the application's ReactNativeHost, casting the
 * app context to ConsumerApplication, which throws ClassCastException otherwise.
 */
package com.mitetro.tradie.android.rn.ui.event

import com.facebook.react.ReactInstanceManager
import com.mitetro.common.android.HipApplication
import com.mitetro.consumer.android.ConsumerApplication

class RNEventHandler {
    companion object {
        fun getRNInstanceManager(): ReactInstanceManager {
            return (HipApplication.getAppContext() as ConsumerApplication)
                .reactNativeHost.reactInstanceManager;
        }
    }
}
