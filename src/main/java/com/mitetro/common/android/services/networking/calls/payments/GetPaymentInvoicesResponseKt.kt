/*
 * Sets the JVM class name that holds this file's private key constant.
 */
@file:JvmName("GetPaymentInvoicesResponseKt")

package com.mitetro.common.android.services.networking.calls.payments

private const val PARAM_INVOICE_UUID = "payload[invoice_uuid]"
