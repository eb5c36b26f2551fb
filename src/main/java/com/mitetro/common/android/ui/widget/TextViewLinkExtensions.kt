package com.mitetro.common.android.ui.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat

/**
 * Links in message text. Each call adds its kind of link and keeps the links already made; a
 * link opens in the app for it (dialer, browser, mail).
 */
fun TextView.makePhoneNumberClickable() {
    Linkify.addLinks(this, Patterns.PHONE, "tel:")
}

fun TextView.makeWebUrlClickable() {
    LinkifyCompat.addLinks(this, Patterns.WEB_URL, "https://", arrayOf("http://"), null, null)
}

fun TextView.makeEmailClickable() {
    Linkify.addLinks(this, Patterns.EMAIL_ADDRESS, "mailto:")
}

/**
 * Tells the callback the text of each link tapped in this view, before the link opens.
 */
fun TextView.onLinkClicked(callback: (String) -> Unit) {
    movementMethod = object : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val line = widget.layout.getLineForVertical(y)
                val offset = widget.layout.getOffsetForHorizontal(line, x.toFloat())
                buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let {
                    callback(buffer.subSequence(buffer.getSpanStart(it), buffer.getSpanEnd(it)).toString())
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}
