/*
 * Reduces a text Layout's per-line paragraph alignment to a single WrapLayoutAlignment. Alignments
 * that depend on direction are first resolved against each line's paragraph direction.
 */
@file:JvmName("WrapTextViewKt")

package com.mitetro.common.android.ui.widget

import android.text.Layout

internal fun Layout.getExplicitAlignment(): WrapLayoutAlignment {
  // Nulls occur only for out-of-range indices, so in practice every line contributes one value.
  val alignments = (0 until this.lineCount).mapNotNull(this::getLineExplicitAlignment)
  val distinctAlignments = alignments.distinct()

  return when {
    this.lineCount == 0 -> WrapLayoutAlignment.LEFT
    // Example: lines resolving to LEFT, LEFT, CENTER give two distinct values, hence MIXED.
    distinctAlignments.size > 1 -> WrapLayoutAlignment.MIXED
    else -> distinctAlignments.firstOrNull() ?: WrapLayoutAlignment.LEFT
  }
}

private fun Layout.getLineExplicitAlignment(lineIndex: Int): WrapLayoutAlignment? {
  return when {
    lineIndex !in 0 until this.lineCount -> null

    else -> {
      val dir = this.getParagraphDirection(lineIndex)
      val line = this.getParagraphAlignment(lineIndex)
      val isLtr = (dir == Layout.DIR_LEFT_TO_RIGHT)
      when {
        line.name == "ALIGN_RIGHT" -> WrapLayoutAlignment.RIGHT
        line.name == "ALIGN_LEFT" -> WrapLayoutAlignment.LEFT
        line == Layout.Alignment.ALIGN_CENTER -> WrapLayoutAlignment.CENTER
        (isLtr && line == Layout.Alignment.ALIGN_NORMAL) -> WrapLayoutAlignment.LEFT
        (isLtr && line == Layout.Alignment.ALIGN_OPPOSITE) -> WrapLayoutAlignment.RIGHT
        // This branch is reached only for right-to-left paragraphs: NORMAL there means RIGHT,
        // while OPPOSITE falls through to LEFT.
        line == Layout.Alignment.ALIGN_NORMAL -> WrapLayoutAlignment.RIGHT
        else -> WrapLayoutAlignment.LEFT
      }
    }
  }
}
