package com.mitetro.common.android.ui.messagecentrebird.base.interfaces;

import com.sendbird.android.exception.SendbirdException;

/**
 * The result of a task of the kit, or its error, on the main thread.
 */
public interface OnResultHandler<T> {
    void onResult(T result);

    void onError(SendbirdException e);
}
