/*
 * Plain Exception subclass; nothing is stored besides the forwarded message.
 */
package com.mitetro.common.android.exceptions

class UnknownStatusException(msg: String) : Exception(msg) {
}
