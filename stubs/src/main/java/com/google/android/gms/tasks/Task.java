// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks), which come with Firebase
// here replaced by stand-ins: the result of a finished call.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished call and its result; listeners get the result on the main thread.
 */
public class Task<TResult> {

    private final TResult myResult;

    public Task(TResult result) {
        myResult = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(myResult));
        return this;
    }
}
