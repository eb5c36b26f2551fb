package com.mitetro.common.android.exceptions

/**
 * An API call that failed; carries the failure's message, which may be null.
 */
class ApiCallFailedException(msg: String?) : Exception(msg) {
}
