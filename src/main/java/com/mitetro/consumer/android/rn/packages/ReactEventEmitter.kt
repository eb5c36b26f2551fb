/*
 * Emits a named event with a string payload to JavaScript listeners through the device event
 * emitter module.
 */
package com.mitetro.consumer.android.rn.packages

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

// Purpose: Send event to ReactNative
object ReactEventEmitter {
    @JvmStatic
    fun emitEvent(context: ReactContext?, eventName: String, eventData: String) {
        // The safe calls make this do nothing when the context is null.
        context?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(eventName, eventData)
    }
}
