// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks), which the build does not have;
// the Firebase stand-ins return it: the listener of a task's result.
package com.google.android.gms.tasks;

/**
 * Gets the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
