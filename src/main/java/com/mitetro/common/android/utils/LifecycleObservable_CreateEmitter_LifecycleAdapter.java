/*
 * Lifecycle adapter that passes lifecycle events to a CreateEmitter. Every event delivered with
 * onAny set calls the receiver's onStateChange once, and events without onAny do nothing.
 */
package com.mitetro.common.android.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleObservable_CreateEmitter_LifecycleAdapter implements GeneratedAdapter {
  final LifecycleObservable.CreateEmitter mReceiver;

  LifecycleObservable_CreateEmitter_LifecycleAdapter(LifecycleObservable.CreateEmitter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // The logger, when present, approves the call only if onStateChange has not already been
      // invoked for this event. This prevents a double call.
      if (!hasLogger || logger.approveCall("onStateChange", 1)) {
        mReceiver.onStateChange();
      }
      return;
    }
  }
}
