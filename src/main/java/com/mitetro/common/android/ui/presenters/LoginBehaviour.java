/*
 * Tells a LoginStateChangeObserver whether the user is logged in or out, from two sources. One is
 * the LoginNotifier stream, subscribed once in the constructor; the other is a direct
 * UserAccountMgr check on each onStart. Stream events are forwarded only while isViewActive()
 * returns true, so the onStart check reports a change that was dropped while inactive. The
 * subscription lasts until onDestroy, an error or completion disposes it.
 */
package com.mitetro.common.android.ui.presenters;

import androidx.lifecycle.Lifecycle;

import com.mitetro.common.android.accounts.RegisteredStatus;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.LoginNotifier;

import io.reactivex.observers.DisposableObserver;

public class LoginBehaviour extends LifecycleBehaviour {

    /**
     * Subscription to the login notifier. It is created in the constructor, so it is non-null
     * before onDestroy calls dispose on it.
     */
    private DisposableObserver<RegisteredStatus> myDisposableObserver;
    private LoginNotifier myLoginNotifier;
    private LoginStateChangeObserver myStateChangeObserver;
    private UserAccountMgr myUserAccountMgr;

    public LoginBehaviour(Lifecycle lifecycle, LoginNotifier loginNotifier, LoginStateChangeObserver observer, UserAccountMgr accountMgr) {
        super(lifecycle);
        myLoginNotifier = loginNotifier;
        myStateChangeObserver = observer;
        myUserAccountMgr = accountMgr;
        init(loginNotifier);
    }

    public interface LoginStateChangeObserver {
        void userLoggedIn();
        void userLoggedOut();
    }

    public void validateLoggedInStatus() {
        if (myUserAccountMgr.isUserLoggedIn()) {
            myStateChangeObserver.userLoggedIn();
        } else {
            myStateChangeObserver.userLoggedOut();
        }
    }

    @Override
    protected void onStart() {
        validateLoggedInStatus();
    }

    @Override
    public void onDestroy() {
        myDisposableObserver.dispose();
    }

    private void init(LoginNotifier loginNotifier) {
        myLoginNotifier = loginNotifier;
        myDisposableObserver = myLoginNotifier.getObservable().subscribeWith(new DisposableObserver<RegisteredStatus>() {

            @Override
            public void onNext(RegisteredStatus loginStatus) {
                if (isViewActive()) {
                    // Only LOGGED_IN and LOGGED_OUT reach the observer; any other RegisteredStatus
                    // is ignored.
                    switch (loginStatus) {
                        case LOGGED_IN:
                            myStateChangeObserver.userLoggedIn();
                            break;
                        case LOGGED_OUT:
                            myStateChangeObserver.userLoggedOut();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error the stream delivers nothing more, so from then on only the
                // onStart check updates the observer.
                ErrorReportingMgr.logNonFatalError("An error occured while listening to login and out events. No more events will occur", e);
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }
}
