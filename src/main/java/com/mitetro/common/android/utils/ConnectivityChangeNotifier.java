/*
 * Lifecycle-bound bridge from a NetworkConnectivityReceiver's boolean stream to a listener's lost
 * and restored callbacks. The receiver is registered on resume and deregistered on pause, so
 * changes are reported only while the owner is resumed. init must run before the destroy event,
 * because onDestroy disposes the subscription without a null check. An error on the stream is
 * logged and ends delivery.
 */
package com.mitetro.common.android.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.ui.presenters.LifecycleBehaviour;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ConnectivityChangeNotifier extends LifecycleBehaviour {
  private final OnNetworkConnectivityChanged myListener;
  private final Context myContext;
  private NetworkConnectivityReceiver myNetworkConnectivityReceiver;
  private Disposable myDisposable;

  public ConnectivityChangeNotifier(
      Lifecycle lifecycle,
      Context context,
      NetworkConnectivityReceiver networkConnectivityReceiver,
      OnNetworkConnectivityChanged listener) {
    super(lifecycle);
    myContext = context;
    myListener = listener;
    myNetworkConnectivityReceiver = networkConnectivityReceiver;
  }

  public void init() {
    myDisposable =
        myNetworkConnectivityReceiver
            .getObservable()
            .subscribe(
                new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean connected) throws Exception {
                    // With a null listener every value is ignored. Otherwise true maps to
                    // onConnectionRestored and false to onConnectionLost.
                    if (connected && myListener != null) {
                      myListener.onConnectionRestored();
                    } else if (!connected && myListener != null) {
                      myListener.onConnectionLost();
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    // After an error the observable sends nothing more, so later changes go
                    // unreported unless init subscribes again.
                    ErrorReportingMgr.logNonFatalError(
                        "An error occured while listening to connectivity events. "
                            + "No more events will occur",
                        throwable);
                  }
                });
  }

  @Override
  protected void onResume() {
    super.onResume();
    myNetworkConnectivityReceiver.registerReceiver(myContext);
  }

  @Override
  protected void onPause() {
    super.onPause();
    myNetworkConnectivityReceiver.deregisterReceiver(myContext);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    myDisposable.dispose();
  }

  /**
   * Implemented by the owner and called once for each value the receiver emits.
   */
  public interface OnNetworkConnectivityChanged {
    public void onConnectionLost();

    public void onConnectionRestored();
  }
}
