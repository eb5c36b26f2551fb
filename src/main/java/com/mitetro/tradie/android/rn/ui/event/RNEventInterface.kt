package com.mitetro.tradie.android.rn.ui.event

import com.facebook.react.bridge.ReadableMap

/**
 * Both are nullable and are passed straight to the JS event emitter.
 */
interface RNEventInterface {
    val eventName: String?
    val data: ReadableMap?
}
