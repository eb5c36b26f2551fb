package com.mitetro.consumer.android.ui.buildquote.jobattachment

private const val MAX_NO_OF_SELECTED_IMAGES: Int = 8
private const val DIALOG_TAG_ATTACHMENT: String = "TAG_ATTACHMENT"
/**
 * Distinct codes for the four attachment choices, numbered from zero.
 */
private const val ATTACHMENT_OPTION_CAMERA: Int = 0
private const val ATTACHMENT_OPTION_GALLERY: Int = 1
private const val ATTACHMENT_OPTION_FILE: Int = 2
private const val ATTACHMENT_OPTION_CANCEL: Int = 3
private const val ARG_PHOTO_PATH: String = "ARG_PHOTO_PATH"
