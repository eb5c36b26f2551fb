/*
 * Horizontal alignment of text lines; MIXED means the lines disagree.
 */
package com.mitetro.common.android.ui.widget

enum class WrapLayoutAlignment {
  LEFT,
  CENTER,
  RIGHT,
  MIXED,
}
