/*
 * Holds SQL table, view and column names, plus one database name, as compile-time string constants
 * in a companion object, so queries can share one spelling of each schema name. The class holds no
 * state. The constants are read as DbCommonConstants.NAME, and because they are const, they are
 * inlined where used. The class is open, so it can be subclassed.
 */
package com.mitetro.common.android.utils

open class DbCommonConstants {

    companion object {
        //COLUMNS
        const val COLUMN_ID = "ID"
        const val COLUMN_STATUS = "STATUS"
        const val COLUMN_CREATED_DATE = "CREATED_DATE"
        /**
         * An SQL aggregate expression rather than a stored column: used in a projection, it yields
         * the row count.
         */
        const val COLUMN_COUNT = "count (*)"
        const val COLUMN_CONVERSATION_ID = "CONVERSATION_ID"
        const val COLUMN_URL = "URL"
        const val COLUMN_WIDTH = "WIDTH"
        const val COLUMN_HEIGHT = "HEIGHT"
        const val COLUMN_CONSUMER_ID = "CONSUMER_ID"
        const val COLUMN_JOB_ID = "JOB_ID"
        const val COLUMN_NAME = "NAME"
        const val COLUMN_SUBCATEGORY_ID = "SUBCATEGORY_ID"
        const val COLUMN_DISPLAY_CATEGORY_SORT = "DISPLAY_CATEGORY_SORT"
        const val COLUMN_QUESTION = "QUESTION"
        const val COLUMN_ANSWER = "ANSWER"
        const val COLUMN_JOB_ASSIGNMENT_ID = "JOB_ASSIGNMENT_ID"
        const val COLUMN_JOB_STATUS = "JOB_STATUS"
        const val COLUMN_OWNER_ID = "OWNER_ID"
        const val COLUMN_CONTACT_ID = "CONTACT_ID"
        const val COLUMN_SITE_ID = "SITE_ID"
        const val COLUMN_IS_HIRED = "IS_HIRED"
        const val COLUMN_TRANSACTION_ID = "TRANSACTION_ID"
        const val COLUMN_SUBURB_ID = "SUBURB_ID"
        const val COLUMN_IS_SIMILAR = "IS_SIMILAR"
        const val COLUMN_IS_MESSAGES_DOWNLOADED = "IS_MESSAGES_DOWNLOADED"
        const val COLUMN_SEND_STATUS = "SEND_STATUS"
        const val COLUMN_IS_READ = "IS_READ"
        const val COLUMN_BANANA = "BANANA"
        const val COLUMN_COLUMN_IS_SELECTED = "IS_SELECTED"
        const val COLUMN_PARTNER_INVOICE_ID = "PARTNER_INVOICE_ID"

        //TABLES
        const val TABLE_CATEGORIES = "CATEGORIES"
        const val TABLE_SUB_CATEGORIES = "SUB_CATEGORIES"
        const val TABLE_JOB_CATEGORIES = "JOB_CATEGORIES"
        const val TABLE_JOB_ASSIGNMENTS = "JOB_ASSIGNMENTS"
        const val TABLE_JOB_QUESTIONS = "JOB_QUESTIONS"
        const val TABLE_MESSAGES = "MESSAGES"
        const val TABLE_CONVERSATIONS = "CONVERSATIONS"
        /**
         * Names a database view, not a table.
         */
        const val VIEW_CONVERSATIONS = "VIEW_CONVERSATIONS"
        const val TABLE_ATTACHMENTS = "ATTACHMENTS"
        const val TABLE_JOB_TRANSACTIONS = "JOB_TRANSACTIONS"
        const val TABLE_TRANSACTIONS = "TRANSACTIONS"
        const val TABLE_SUBURBS = "SUBURBS"
        const val TABLE_PARTNER_INVOICES = "PARTNER_INVOICES"
        /**
         * A database name, not a table name.
         */
        const val OLD_DB_NAME = "app"
    }

}
