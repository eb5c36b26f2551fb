/*
 * Extends the shared message-centre context generator with a nullable site context taken from a
 * tradie's ratings data. Callers fill contexts through the update methods and read them together
 * through getAllContexts.
 */
package com.mitetro.consumer.android.track.messagecentre

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.track.messagecentre.MessageCentreContextGenerator
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.track.SiteContext

interface ConsumerMessageCentreContextGenerator : MessageCentreContextGenerator {

    var siteContext: SiteContext?
    fun updateJobAndMessageContext(jobAssignment: JobAssignment, selectedMessageTextCurrent: Int) {
        // Job context is set first, then the message context, both from the same assignment.
        updateJobContext(jobAssignment)
        updateMessageContext(jobAssignment, selectedMessageTextCurrent)
    }

    fun updateSiteContext(tradieRatingsData: TradieRatingsData): ConsumerMessageCentreContextGenerator {
        siteContext = SiteContext(tradieRatingsData.siteId, null,null, tradieRatingsData.starRating, tradieRatingsData.timesRated, tradieRatingsData.timesHired)
        return this
    }


    override fun getAllContexts(): Array<EventContext> {
        // A null site context is dropped, leaving only the inherited contexts.
        return arrayOf<EventContext?>(siteContext, *super.getAllContexts()).filterNotNullEventContexts()
    }
}
