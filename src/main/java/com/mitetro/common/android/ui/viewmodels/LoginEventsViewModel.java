/*
 * Base view model that turns login status events into calls to the userLoggedIn and userLoggedOut
 * hooks, which subclasses override. setLoginNotifier subscribes to the notifier's observable and
 * routes each RegisteredStatus to a hook. validateLoggedInStatus asks UserAccountMgr directly and
 * calls the same hooks, so a subclass can sync its state before any event arrives. The
 * subscription is kept in a field and disposed in onCleared, and an error or completion also ends
 * it.
 */
package com.mitetro.common.android.ui.viewmodels;

import androidx.lifecycle.LifecycleObserver;

import com.mitetro.common.android.accounts.RegisteredStatus;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.LoginNotifier;

import io.reactivex.observers.DisposableObserver;

public abstract class LoginEventsViewModel<T> extends HipViewModel implements LifecycleObserver {
  protected UserAccountMgr myUserAccountMgr;
  private LoginNotifier myLoginNotifier;
  private DisposableObserver<RegisteredStatus> myDisposableObserver;

  public LoginEventsViewModel(UserAccountMgr myUserAccountMgr) {
    this.myUserAccountMgr = myUserAccountMgr;
  }

  public void setLoginNotifier(LoginNotifier loginNotifier) {
    this.myLoginNotifier = loginNotifier;

    // The returned observer is stored so onCleared can dispose it later. Statuses other than
    // LOGGED_IN and LOGGED_OUT fall to the default branch and are ignored.
    myDisposableObserver =
        loginNotifier
            .getObservable()
            .subscribeWith(
                new DisposableObserver<RegisteredStatus>() {

                  @Override
                  public void onNext(RegisteredStatus status) {
                    switch (status) {
                      case LOGGED_IN:
                        userLoggedIn();
                        break;
                      case LOGGED_OUT:
                        userLoggedOut();
                        break;
                      default:
                        break;
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    ErrorReportingMgr.logNonFatalError(
                        "An error occured while listening to login and out events. "
                            + "No more events will occur",
                        e);
                    // Once the stream has failed it delivers nothing more, so the observer
                    // disposes itself.
                    dispose();
                  }

                  @Override
                  public void onComplete() {
                    dispose();
                  }
                });
  }

  public void validateLoggedInStatus() {
    if (myUserAccountMgr.isUserLoggedIn()) {
      userLoggedIn();
    } else {
      userLoggedOut();
    }
  }

  /**
   * Empty by default. Overrides run both for notifier events and for validateLoggedInStatus.
   */
  protected void userLoggedIn() {}

  protected void userLoggedOut() {}

  @Override
  protected void onCleared() {
    // The field stays null when setLoginNotifier was never called.
    if (myDisposableObserver != null) {
      myDisposableObserver.dispose();
    }
    super.onCleared();
  }
}
