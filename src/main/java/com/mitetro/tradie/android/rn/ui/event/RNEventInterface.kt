/*
 * Describes a React Native event as a nullable name plus optional ReadableMap payload.
 */
package com.mitetro.tradie.android.rn.ui.event

import com.facebook.react.bridge.ReadableMap

interface RNEventInterface {
    fun getEventName(): String?
    fun getData(): ReadableMap?
}
