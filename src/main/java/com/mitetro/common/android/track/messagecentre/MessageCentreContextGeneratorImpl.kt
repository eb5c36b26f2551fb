/*
 * Stores the three context properties as plain fields starting at null, so getAllContexts has
 * nothing to return until an update method sets one.
 */
package com.mitetro.common.android.track.messagecentre

import android.content.Context
import com.mitetro.common.android.track.context.AccountContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.MessagesContext

open class MessageCentreContextGeneratorImpl(context: Context) : MessageCentreContextGenerator {

    override var jobContext: JobContext? = null
    override var messagesContext: MessagesContext? = null
    override var accountContext: AccountContext? = null

}
