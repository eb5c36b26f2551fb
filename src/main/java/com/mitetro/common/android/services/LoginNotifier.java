/*
 * Turns local broadcasts with action USER_LOGIN into a shared RxJava stream of the
 * RegisteredStatus carried in the LOGIN_STATUS extra. The constructor builds the stream and
 * registers the receiver. The receiver then pushes each status into the emitter captured when the
 * stream was first subscribed.
 */
package com.mitetro.common.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.RegisteredStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A class used to notify the application that a user has logged in.
 */
public class LoginNotifier {
	private Observable<RegisteredStatus> myObservable;
	ObservableEmitter<RegisteredStatus> myObservableEmitter ;
	BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Until something subscribes there is no emitter, so broadcasts that arrive earlier
			// are dropped, not buffered.
			if (myObservableEmitter != null) {
				myObservableEmitter.onNext((RegisteredStatus) intent.getSerializableExtra("LOGIN_STATUS")) ;
			}
		}
	} ;

	public LoginNotifier() {
		createObservable();

		IntentFilter filter = new IntentFilter("USER_LOGIN") ;
		LocalBroadcastManager.getInstance(HipApplication.getAppContext()).registerReceiver(myBroadcastReceiver, filter) ;
	}

	public Observable<RegisteredStatus> getObservable() {
		return myObservable;
	}

	private void createObservable() {
		// publish().autoConnect() subscribes to this source once, on the first subscriber. All
		// subscribers therefore share one emitter, and late subscribers see only later statuses.
		myObservable = Observable.create(new ObservableOnSubscribe<RegisteredStatus>() {
			@Override
			public void subscribe(ObservableEmitter<RegisteredStatus> emitter) throws Exception {
				myObservableEmitter = emitter;
			}
		})
				.publish()
				.autoConnect();
	}
}
