/*
 * Extension functions that look up a logo dialog's title, description and positive and negative
 * buttons by fixed view IDs on the calling Activity. They assume that dialog layout is part of the
 * Activity's current content.
 */
package com.mitetro.common.android.ui.alias

import android.app.Activity

import com.mitetro.common.android.R
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView

fun Activity.getDialogWithLogoTitle(): FontableTextView {
    return findViewById(R.id.hiDialog_lblTitle)
}

fun Activity.getDialogWithLogoDesc(): FontableTextView {
    return findViewById(R.id.hiDialog_lblDesc)
}

fun Activity.getDialogWithLogoPositiveBtn(): FontableButton {
    return findViewById(R.id.hiDialog_btnPositive)
}

fun Activity.getDialogWithLogoNegativeBtn(): FontableButton {
    return findViewById(R.id.hiDialog_btnNegative)
}
