package com.mitetro.common.android.track

import android.content.Context
import com.mitetro.common.android.checkPermissionHasFullAccess
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.track.context.OptimizelyTextContext

class MessageCentreOptimizelyContext {

    companion object {

        /**
         * @param context context used to check the feature flag
         * @param featureFlag - full access to it puts the user in Test, otherwise in Control
         */
        fun getContext(context: Context, featureFlag: PermissionNamer): OptimizelyTextContext {
            // Only full access selects Test. Any other permission state selects Control.
            return if (context.checkPermissionHasFullAccess(featureFlag)) getTestContext() else getControlContext()
        }

        fun getTestContext(): OptimizelyTextContext {
            // Test and Control share the experiment id and name and differ only in variation.
            return OptimizelyTextContext("msg_ctr_v2", "test", "Message Center Redesign V2")
        }

        fun getControlContext(): OptimizelyTextContext {
            return OptimizelyTextContext("msg_ctr_v2", "control", "Message Center Redesign V2")
        }
    }
}
