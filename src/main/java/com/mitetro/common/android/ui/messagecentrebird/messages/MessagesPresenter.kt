package com.mitetro.common.android.ui.messagecentrebird.messages

private const val MAX_DAYS_TIMESTAMP = 3
private const val DEFAULT_MESSAGE_TIMESTAMP_START = Long.MAX_VALUE
/**
 * Format template; %s receives the app source, e.g. "web" gives {"appSource":"web"}.
 */
private const val APP_SOURCE_JSON = "{\"appSource\":\"%s\"}"

private const val THUMBOR_IMAGE_URL_FORMAT = "https://img.imagehost.example/unsafe/%s/smart/%s"
private const val ATTACHMENT_DOMAIN_SENDBIRD = "https://sendbird-ap-9.s3.amazonaws.com"
private const val ATTACHMENT_TYPE_IMAGE = "image"
/**
 * Limit of 10,000,000, which is 10 MB in decimal units if counted in bytes.
 */
private const val MAX_FILE_SIZE = 10_000_000

private const val DIALOG_TAG_FAILED_TO_LOAD = "DIALOG_TAG_FAILED_TO_LOAD"
private const val DIALOG_TAG_MAX_FILE_SIZE = "DIALOG_TAG_MAX_FILE_SIZE"

private const val MESSAGE_TYPE_PREFIX_IMAGE = "image"
private const val MESSAGE_TYPE_PREFIX_VIDEO = "video"
private const val ALLOWED_CONNECT_RETRY = 3

private const val MIME_TYPE_IMAGES = "image/*"
private const val MIME_TYPE_PDF = "application/pdf"
private const val SOURCE_ATTACHMENT = 1
private const val SOURCE_MESSAGE = 0
