package com.mitetro.consumer.android.pojo

/**
 * A job with the unread message counts of its assignments' sites; the counts are null until they
 * have been read.
 */
class HiPagesJobWrapper(
    val hiPagesJob: HiPagesJob,
    val unreadMessages: Array<UnreadMsgCountForSiteId>? = null
)
