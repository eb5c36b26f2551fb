@file:JvmName("RNEventInterfaceKt")

package com.mitetro.tradie.android.rn.ui.event

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Send an event with data to RN
 */
fun ReactInstanceManager.sendEventToRN(event: RNEventInterface) {
    (currentReactContext as ReactContext?)?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        ?.emit(event.getEventName(), event.getData())
}

/**
 * Send an event (without any data) to RN
 */
fun ReactInstanceManager.sendEventToRN(eventName: String) {
    (currentReactContext as ReactContext?)?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        ?.emit(eventName, null)
}
