/*
 * Request codes 100 to 102 for payment, receipt and hire flows, plus a dialog tag.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

const val REQUEST_CODE_MAKE_PAYMENT = 100

const val REQUEST_CODE_REQUEST_RECEIPT = 101

const val REQUEST_HIRE_TRADIE = 102

private const val DIALOG_TAG_CANCEL_RECEIPT = "DIALOG_TAG_CANCEL_RECEIPT"
