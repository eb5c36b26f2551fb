package com.mitetro.common.android.utils

import java.io.File

/**
 * The file's size in whole kilobytes (1024 bytes), rounded down.
 */
fun File.getSizeInKb(): Long {
    return length() / 1024
}
