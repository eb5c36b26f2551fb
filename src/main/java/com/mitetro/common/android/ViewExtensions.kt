/*
 * Fragment helpers that build a HipagesDialog through its Builder and show it with
 * showAllowingStateLoss under the given tag. The short form shows a title, a message and a single
 * OK button. The long form also sets button texts, layout, a description parameter and a
 * Parcelable extra, and applies cancelability after showing. The View helper replaces a background
 * while keeping the existing padding.
 */
package com.mitetro.common.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.mitetro.common.android.ui.HipagesDialog

fun Fragment.showDialog(title: String?, dialogMessage: String, dialogTag: String) {
    with(HipagesDialog.Builder()) {
        // The simple form sets only a positive OK button and no negative button.
        setTitle(title).setDesc(dialogMessage).setPositiveBtnText(android.R.string.ok)
        // this@showDialog is the receiving Fragment, as opposed to this, which is the Builder.
        this.showAllowingStateLoss(this@showDialog, dialogTag)
    }
}

fun Fragment.showDialog(
    title: String?, dialogMessage: String?, @StringRes positiveBtnText: Int,
    @StringRes negativeBtnText: Int, setCancelable: Boolean?, isStackedButtons: Boolean, isButtonsSameColor: Boolean,
    descParam: String?, parcelable: Parcelable?, dialogTag: String
) {
    with(HipagesDialog.Builder()) {
        setTitle(title).setPositiveBtnText(positiveBtnText).setNegativeBtnText(negativeBtnText)
            .setDesc(dialogMessage).setDescParam(descParam).setStackedButtons(isStackedButtons)
            .setButtonsSameColor(isButtonsSameColor).setExtra(parcelable)

        val dialog = showAllowingStateLoss(this@showDialog, dialogTag)
        // Cancelability is applied only when setCancelable is non-null and a dialog was returned.
        // A null value leaves the dialog's default unchanged.
        setCancelable?.let { dialog?.isCancelable = it }
    }
}


fun Drawable.tintDrawable(context: Context, @ColorRes colorId: Int, @ColorRes selectedColorId: Int) {
    val normalDrawable = ContextCompat.getDrawable(context, colorId)
    normalDrawable?.mutate()
}

fun View.setBackgroundResourceMaintainPadding(drawableResourceId: Int) {
    // Padding is read before the change because setBackgroundResource can replace the view's
    // padding with the padding of the new drawable.
    val paddingLeft = this.paddingLeft
    val paddingTop = this.paddingTop
    val paddingRight = this.paddingRight
    val paddingBottom = this.paddingBottom
    this.setBackgroundResource(drawableResourceId)
    // Restores the saved values. For example, padding of 16 on all sides stays 16 even when the
    // new background carries its own padding.
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}
