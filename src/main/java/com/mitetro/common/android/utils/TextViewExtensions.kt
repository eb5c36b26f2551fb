package com.mitetro.common.android.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Turns the first occurrence of linkText in this view's text into a link of the given colour,
 * underlined or not, that runs onClick. Links made earlier on the same text stay.
 */
fun TextView.makeTextLink(linkText: String, underline: Boolean, @ColorInt color: Int, onClick: () -> Unit) {
    val spannable = SpannableString(text)
    val start = spannable.indexOf(linkText)
    if (start < 0) {
        return
    }
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = color
            paint.isUnderlineText = underline
        }
    }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
