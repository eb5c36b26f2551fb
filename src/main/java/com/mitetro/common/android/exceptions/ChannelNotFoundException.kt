/*
 * Plain Exception subclass; its only state is the message passed to the superclass.
 */
package com.mitetro.common.android.exceptions

class ChannelNotFoundException(msg: String) : Exception(msg) {
}
