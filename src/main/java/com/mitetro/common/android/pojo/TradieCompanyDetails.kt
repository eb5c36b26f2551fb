/*
 * Holds a company name and ABN as two immutable, non-null strings.
 */
package com.mitetro.common.android.pojo

data class TradieCompanyDetails(val companyName: String, val abn: String)
