/*
 * The two categories getFileType sorts file messages into.
 */
package com.mitetro.common.android.ui.messagecentrebird

enum class FileType {
    IMAGE, OTHER
}
