package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext

/**
 * Context object that tracks the account and its account type.
 */
class AccountContext : EventContext {

    /**
     * Create an instance of the account context
     *
     * @param customerId The id of the account in our system.
     * @param accountType The type of the account, if known.
     */
    constructor(customerId: Long, accountType: String?) : super(SCHEMA_NAME) {
        // The account id is always put, even when the type is unknown.
        putProperty(KEY_ACCOUNT_ID, customerId)
        // The type key is left out entirely when the type is null, rather than sent as null.
        if (accountType != null)
            putProperty(KEY_ACCOUNT_TYPE, accountType)
    }

    /**
     * Create an instance of the account context
     *
     * @param customerId The id of the account in our system.
     * @param accountType - Basic/Premium etc
     * @param valueProductId -  Paid/Free products
     * @param creditBalance - negative balances are tracked as 0
     */
    constructor(customerId: Long, accountType: String, valueProductId: Int, creditBalance: Int) : super(SCHEMA_NAME) {
        putProperty(KEY_ACCOUNT_ID, customerId)
        putProperty(KEY_ACCOUNT_TYPE, accountType)
        putProperty(KEY_VALUE_PRODUCT_ID, valueProductId)
        // Negative balances become 0, so -5 is sent as 0 and 12 as 12.
        val balance = if (creditBalance < 0) {
            0
        } else {
            creditBalance
        }
        putProperty(KEY_CREDIT_BALANCE, balance)
    }

    /**
     * Any two AccountContext instances are equal whatever their properties, so a hash set keeps
     * only one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AccountContext)
            return false
        return AccountContext::class.java == other.javaClass
    }

    /**
     * Matches equals: every instance hashes to the hash of "AccountContext".
     */
    override fun hashCode(): Int {
        return AccountContext::class.java.simpleName.hashCode()
    }

    companion object {
        private val SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/account/jsonschema/1-0-3"
        private val KEY_ACCOUNT_ID = "account_id"
        private val KEY_ACCOUNT_TYPE = "account_type"
        private val KEY_VALUE_PRODUCT_ID = "value_product_id"
        private val KEY_CREDIT_BALANCE = "credit_balance"
        private val KEY_VALUE_PRODUCT_PAUSED = "value_product_paused"
    }
}
