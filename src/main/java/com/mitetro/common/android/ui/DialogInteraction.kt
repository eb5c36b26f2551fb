package com.mitetro.common.android.ui

import android.os.Parcelable

/**
 * Callbacks for a dialog's two buttons; extra may be null.
 */
interface DialogInteraction {
    fun onPositiveClick(tag: String, extra: Parcelable?)
    fun onNegativeClick(tag: String, extra: Parcelable?)
}
