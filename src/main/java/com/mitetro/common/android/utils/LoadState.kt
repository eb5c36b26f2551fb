package com.mitetro.common.android.utils

/**
 * Where a load stands: not started, running, done or failed.
 */
enum class LoadState {
    PENDING,
    LOADING,
    COMPLETED,
    FAILED
}
