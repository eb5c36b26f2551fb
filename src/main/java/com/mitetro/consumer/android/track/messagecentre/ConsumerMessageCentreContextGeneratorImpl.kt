/*
 * Implements the consumer generator by forwarding the account, job and message contexts and their
 * update methods to a shared MessageCentreContextGeneratorImpl built from the Android context.
 * Only the site context is held here. Each forwarded update returns the delegate's result rather
 * than this object, so a chained call continues on the delegate.
 */
package com.mitetro.consumer.android.track.messagecentre

import android.content.Context
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.track.context.AccountContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext
import com.mitetro.common.android.track.messagecentre.MessageCentreContextGenerator
import com.mitetro.common.android.track.messagecentre.MessageCentreContextGeneratorImpl
import com.mitetro.consumer.android.track.SiteContext

class ConsumerMessageCentreContextGeneratorImpl(context: Context) : MessageCentreContextGenerator, ConsumerMessageCentreContextGenerator {

    /**
     * The inherited state lives only in the delegate; the properties below read and write straight
     * through to it.
     */
    private val delegate = MessageCentreContextGeneratorImpl(context)
    override var siteContext: SiteContext? = null

    override var accountContext: AccountContext?
        get() = delegate.accountContext
        set(value) {
            delegate.accountContext = value
        }

    /**
     * Overrides the interface default, so this list holds the delegate's contexts without the site
     * context; ConsumerMessageCentreTrackerHelper adds the site context itself when it tracks.
     */
    override fun getAllContexts(): Array<EventContext> {
        return delegate.getAllContexts()
    }

    override var jobContext: JobContext?
        get() = delegate.jobContext
        set(value) {
            delegate.jobContext = value
        }
    override var messagesContext: MessagesContext?
        get() = delegate.messagesContext
        set(value) {
            delegate.messagesContext = value
        }

    override fun updateAccountContext(userAccountMgr: UserAccountMgr): MessageCentreContextGenerator {
        return delegate.updateAccountContext(userAccountMgr)
    }

    override fun updateJobContext(jobAssignment: JobAssignment): MessageCentreContextGenerator {
        return delegate.updateJobContext(jobAssignment)
    }

    override fun updateMessageContext(
        jobAssignment: JobAssignment,
        selectedMessageTextCurrent: Int,
    ): MessageCentreContextGenerator {
        return delegate.updateMessageContext(jobAssignment, selectedMessageTextCurrent)
    }



}
