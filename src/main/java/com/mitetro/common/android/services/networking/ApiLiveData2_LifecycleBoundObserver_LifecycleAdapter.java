package com.mitetro.common.android.services.networking;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter the lifecycle library calls on each event for a LifecycleBoundObserver. Only the ON_ANY
 * pass forwards to onStateChange. When a logger is supplied, it must approve the call, which keeps
 * the method from running twice for one event.
 */
public class ApiLiveData2_LifecycleBoundObserver_LifecycleAdapter implements GeneratedAdapter {
  final ApiLiveData2<?, ?>.LifecycleBoundObserver mReceiver;

  ApiLiveData2_LifecycleBoundObserver_LifecycleAdapter(
      ApiLiveData2<?, ?>.LifecycleBoundObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    if (onAny) {
      if (logger == null ? true : logger.approveCall("onStateChange", 1)) {
        mReceiver.onStateChange();
      }
      // Events other than the ON_ANY pass need no handling, because the observer declares only an
      // ON_ANY method.
      return;
    }
  }
}
