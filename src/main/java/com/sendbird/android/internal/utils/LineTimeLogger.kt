/*
 * Stores named checkpoints with wall-clock millis in insertion order and reports the gap between
 * neighbours; each method locks the object.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {
    private val times = mutableMapOf<String, Long>()

    @Synchronized
    internal fun toList(): List<Triple<String, Long, Long>> = times.toList().mapIndexed { index, entry ->
        Triple(
            third = times.toList()
                .getOrNull(index - 1)
                ?.let { entry.second - it.second } ?: 0L,
            first = entry.first,
            second = entry.second
        )
    }

    @Synchronized
    internal fun toOutput() = toList().joinToString(separator = "\n") { it.toString() }

    @Synchronized
    internal fun totalElapsedTime(): Long = toList().sumOf { it.third }

    @Synchronized
    internal fun add(key: String) {
        times[key] = System.currentTimeMillis()
    }

    @Synchronized
    internal fun clear() {
        times.clear()
    }
}
