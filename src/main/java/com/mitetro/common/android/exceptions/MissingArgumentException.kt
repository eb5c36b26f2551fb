/*
 * Plain Exception subclass; the constructor argument becomes the exception message.
 */
package com.mitetro.common.android.exceptions

class MissingArgumentException(errorMessage: String) : Exception(errorMessage)
