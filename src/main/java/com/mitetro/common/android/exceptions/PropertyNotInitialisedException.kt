/*
 * Exception subclass whose single secondary constructor forwards the message to Exception.
 */
package com.mitetro.common.android.exceptions

class PropertyNotInitialisedException : Exception {

    constructor (msg: String) : super(msg) {}
}
