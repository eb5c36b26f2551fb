/*
 * Marks a raw Long as a Time measured in milliseconds.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

@JvmInline
internal value class Milliseconds(override val value: Long) : Time {
    override val unit: TimeUnit
        get() = TimeUnit.MILLISECONDS
}
