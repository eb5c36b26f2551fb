// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks), which come with Firebase
// here replaced by stand-ins: the listener of a task's result.
package com.google.android.gms.tasks;

/**
 * Gets the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
