/*
 * Carries one API call's outcome with its payload; state starts PENDING until set to COMPLETED or
 * FAILED alongside data or throwable.
 */
package com.mitetro.common.android.services.networking

class ApiStateObserver<T, P>(val payload: P?) {

    enum class ApiState {
        PENDING,
        COMPLETED,
        FAILED
    }

    fun setCurrentState(currentState: ApiState) {
        state = currentState
    }

    var state: ApiState
        private set

    init {
      state = ApiState.PENDING
    }


    var data: T? = null
    var throwable: Throwable? = null
}
