package com.mitetro.common.android.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler for timed work (delays, debounces). The name says what the time is for.
 */
object TimeScheduler {

    @JvmStatic
    fun time(name: String): Scheduler {
        return Schedulers.computation()
    }
}
