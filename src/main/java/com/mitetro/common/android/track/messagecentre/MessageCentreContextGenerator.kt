/*
 * Holds up to three optional message-centre contexts in properties that the implementer stores.
 * Each update method replaces one context and returns the generator for chaining, and
 * getAllContexts gathers whichever contexts are set into one array for tracking.
 */
package com.mitetro.common.android.track.messagecentre

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.track.context.AccountContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext

/**
 * Generates context information related to Message Centre.
 */
interface MessageCentreContextGenerator {

    var jobContext: JobContext?

    var messagesContext: MessagesContext?

    var accountContext: AccountContext?

    fun getAllContexts(): Array<EventContext> {
        // Before filtering, the array keeps the order job, messages, account.
        return arrayOf<EventContext?>(jobContext, messagesContext, accountContext).filterNotNullEventContexts()
    }

    fun updateJobContext(jobAssignment: JobAssignment): MessageCentreContextGenerator {
        jobContext = JobContext(jobAssignment)
        return this
    }

    fun updateMessageContext(jobAssignment: JobAssignment, consumerId: Int): MessageCentreContextGenerator {
        // Passes the assignment's site id and consumer id along with the separate consumerId
        // argument.
        messagesContext =
            MessagesContext(jobAssignment.siteId, jobAssignment.consumerId, consumerId)
        return this
    }

    fun updateAccountContext(userAccountMgr: UserAccountMgr): MessageCentreContextGenerator {

        val user = userAccountMgr.user
        // With no user, any earlier accountContext is kept rather than cleared.
        if (user != null) {
            accountContext = AccountContext(user.accountId, user.accountType)
        }
        return this
    }
}
