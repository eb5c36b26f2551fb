package com.mitetro.common.android.track.messagecentre

import android.content.Context
import com.mitetro.common.android.track.context.AccountContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext

/**
 * All three contexts start null, so getAllContexts has nothing to offer until the update methods
 * run. The Context argument is not stored.
 */
open class MessageCentreContextGeneratorImpl(context: Context) : MessageCentreContextGenerator {

    private var _jobContext: JobContext? = null
    private var _messagesContext: MessagesContext? = null
    private var _accountContext: AccountContext? = null

    override fun getJobContext(): JobContext? {
        return _jobContext
    }

    override fun setJobContext(jobContext: JobContext?) {
        this._jobContext = jobContext
    }

    override fun getMessagesContext(): MessagesContext? {
        return _messagesContext
    }

    override fun setMessagesContext(messagesContext: MessagesContext?) {
        this._messagesContext = messagesContext
    }

    override fun getAccountContext(): AccountContext? {
        return _accountContext
    }

    override fun setAccountContext(accountContext: AccountContext?) {
        this._accountContext = accountContext
    }

}
