package com.mitetro.common.android.ui;

import android.os.Parcelable;

/**
 * Common contract between dialogs and their interaction with fragments. This is the cancel function
 *
 */
public interface DialogInteractionCancel {

    /**
     * Called when a dialog is cancelled.
     */
    void onCancel(String tag, Parcelable data);
}
