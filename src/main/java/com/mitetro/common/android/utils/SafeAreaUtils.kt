/*
 * Registers a window-insets listener on a view. Each time insets arrive, the listener sets the
 * margins of the chosen sides to the system-bar insets and leaves the other sides' current margins
 * as they are.
 */
package com.mitetro.common.android.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import java.util.EnumSet

fun View.setSafeInset(
    insetType: EnumSet<SafeInsetType>
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->

        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // A side that is not selected keeps its existing margin; if the view has no margin params,
        // that side starts from 0.
        var top = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        var bottom = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        var left = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        var right = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

        // The inset replaces the margin rather than adding to it: with TOP only and a 24px status
        // bar, topMargin becomes 24.
        if (insetType.contains(SafeInsetType.TOP))
            top = insets.top

        if (insetType.contains(SafeInsetType.BOTTOM))
            bottom = insets.bottom

        if (insetType.contains(SafeInsetType.LEFT))
            left = insets.left

        if (insetType.contains(SafeInsetType.RIGHT))
            right = insets.right

        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = top
            bottomMargin = bottom
            leftMargin = left
            rightMargin = right
        }

        // Returning CONSUMED means child views receive no further insets from this dispatch.
        WindowInsetsCompat.CONSUMED
    }
}
