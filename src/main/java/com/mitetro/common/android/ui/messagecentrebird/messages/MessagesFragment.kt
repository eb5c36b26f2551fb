package com.mitetro.common.android.ui.messagecentrebird.messages

/**
 * MIME types for attachments: PDF and any image subtype.
 */
private const val MIME_TYPE_PDF = "application/pdf"
private const val MIME_TYPE_IMAGES = "image/*"

private const val DIALOG_TAG_ATTACHMENT = "TAG_ATTACHMENT"
