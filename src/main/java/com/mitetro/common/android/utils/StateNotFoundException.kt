/*
 * Checked exception thrown by PostcodeMapper for postcodes outside every mapped range.
 */
package com.mitetro.common.android.utils

class StateNotFoundException(msg: String) : Exception(msg) {
}
