package com.mitetro.common.android.ui;

import android.os.Parcelable;

/**
 * Common contract between dialogs and their interaction with fragments. This is the resume and pause
 * functions
 *
 */
public interface DialogInteractionResumePause {

    /**
     * Called when a dialog is resumed.
     */
    void onResume(String tag, Parcelable data);

    /**
     * Called when a dialog is paused.
     */
    void onPause(String tag, Parcelable data);
}
