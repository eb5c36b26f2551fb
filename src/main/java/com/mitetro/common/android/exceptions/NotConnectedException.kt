package com.mitetro.common.android.exceptions

/**
 * To be thrown when the user is not currently connected
 */
class NotConnectedException(errorMessage: String) : Exception(errorMessage)
