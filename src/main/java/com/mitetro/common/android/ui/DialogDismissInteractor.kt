package com.mitetro.common.android.ui

import android.os.Parcelable

interface DialogDismissInteractor {
    /**
     * Called after a dialog is dismissed; parcelable may be null.
     */
    fun onDialogDismissed(tag: String, parcelable: Parcelable?)
}
