/*
 * Supplies optional extra key/value pairs to attach to feedback survey URLs.
 */
package com.mitetro.common.android.ui.feedback

interface QualtricsDataSourceInterface {
    fun getCustomVariables(): Map<String, String>?
}
