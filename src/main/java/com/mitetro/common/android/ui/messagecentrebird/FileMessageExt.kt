/*
 * Maps a file message to IMAGE if its type starts with "image", ignoring case, else OTHER.
 */
package com.mitetro.common.android.ui.messagecentrebird

import com.sendbird.android.message.FileMessage

fun FileMessage.getFileType(): FileType {
    return if (this.type.startsWith("image", true)) FileType.IMAGE
    else FileType.OTHER
}
