/*
 * Turns ApiStateObserver updates into callbacks: each update's payload is stored first, then its
 * state selects onCallStart, onCallFailed or onCallComplete, and other states call nothing.
 */
package com.mitetro.common.android.services.networking;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiProgressObserver<T, P> extends DisposableObserver<ApiStateObserver<T, P>> {
    private P myPayload;

    @Override
    public synchronized void onNext(ApiStateObserver<T, P> progress) {
        // The payload is stored before dispatch, so getPayload called inside a callback returns
        // this update's payload.
        myPayload = progress.getPayload();
        switch (progress.getState()) {

            case PENDING:
                onCallStart();
                break;

            case FAILED:
                onCallFailed(progress.getThrowable());
                return;

            case COMPLETED:
                onCallComplete(progress.getData());
                return;
        }
    }

    /**
     * Stream errors and completion only dispose the observer, so request failures must arrive as
     * FAILED updates to reach onCallFailed.
     */
    @Override
    public void onError(Throwable e) {
       dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

    public void onCallStart(){}

    public abstract void onCallComplete(T dataSet);

    public abstract void onCallFailed(Throwable error);

    public P getPayload() {
        return myPayload;
    }
}
