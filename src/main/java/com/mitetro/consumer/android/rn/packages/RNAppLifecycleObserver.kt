/*
 * Relays the start and stop events of whatever lifecycle this observer is added to, sending them
 * to React Native as foreground and background events. Each annotated callback sends one named
 * event through the instance manager's sendEventToRN extension.
 */
package com.mitetro.consumer.android.rn.packages

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.facebook.react.ReactInstanceManager
import com.mitetro.tradie.android.rn.ui.event.sendEventToRN

private const val ON_APP_ENTER_FOREGROUND = "onAppEnterForeground"
private const val ON_APP_ENTER_BACKGROUND = "onAppEnterBackground"

class RNAppLifecycleObserver(context: Context, private var reactInstanceManager: ReactInstanceManager) : LifecycleObserver {

    /**
     * ON_START of the observed lifecycle counts as entering the foreground, and ON_STOP as
     * entering the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        reactInstanceManager.sendEventToRN(ON_APP_ENTER_FOREGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        reactInstanceManager.sendEventToRN(ON_APP_ENTER_BACKGROUND)
    }
}
