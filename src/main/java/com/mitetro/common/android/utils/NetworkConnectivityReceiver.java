/*
 * Turns system connectivity-change broadcasts into a shared stream of booleans: true when an
 * active network exists and is connected, false otherwise. The constructor builds the stream. A
 * caller subscribes through getObservable, then calls registerReceiver with a Context, and later
 * calls deregisterReceiver with the same Context. publish().autoConnect() gives all subscribers
 * one upstream subscription, and onReceive pushes each result into that subscription's emitter.
 */
package com.mitetro.common.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * BroadcastReceiver for handling connectivity changes
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {
    private Observable<Boolean> myObservable;
    /**
     * Set only when the first subscriber connects, so subscribe to getObservable before
     * registering, or a broadcast finds no emitter to push into.
     */
    private ObservableEmitter<Boolean> myObservableEmitter;

    public NetworkConnectivityReceiver() {
        createObservable();
    }

    public void registerReceiver(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void deregisterReceiver(Context context) {
        context.unregisterReceiver(this);
    }

    public Observable<Boolean> getObservable() {
        return myObservable;
    }

    /**
     * Reads the active network from ConnectivityManager at the moment of each broadcast. A null
     * NetworkInfo, as when no network is active, counts as disconnected.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNet = conMgr.getActiveNetworkInfo();

        if (activeNet != null && activeNet.isConnected()) {
            myObservableEmitter.onNext(true);
        } else {
            myObservableEmitter.onNext(false);
        }
    }

    private void createObservable() {
        myObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                myObservableEmitter = emitter;
            }
        }).publish().autoConnect();
    }
}
