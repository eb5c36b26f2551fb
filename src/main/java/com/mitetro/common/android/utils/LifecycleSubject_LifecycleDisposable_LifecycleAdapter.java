/*
 * Passes lifecycle events on to a LifecycleSubject.LifecycleDisposable. callMethods acts only on
 * the any-event pass, where it calls onStateChange. When a MethodCallsLogger is given, it makes
 * that call only if approveCall("onStateChange", 1) allows it.
 */
package com.mitetro.common.android.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleSubject_LifecycleDisposable_LifecycleAdapter implements GeneratedAdapter {
  final LifecycleSubject.LifecycleDisposable mReceiver;

  LifecycleSubject_LifecycleDisposable_LifecycleAdapter(
      LifecycleSubject.LifecycleDisposable receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      if (!hasLogger || logger.approveCall("onStateChange", 1)) {
        mReceiver.onStateChange();
      }
      // Passes that are not any-event passes fall through and call nothing on the receiver.
      return;
    }
  }
}
