/*
 * Sends Branch standard events through the tracking EventBuilder. sendEvent is the path every
 * wrapper takes. It builds a BranchUniversalObject whose content metadata holds the given sku, a
 * price of 1.0 with null as the currency argument, and a quantity of 1.0. It then targets the
 * BRANCH destination, records the standard event name as CATEGORY metadata, attaches the extra map
 * and the Branch object as contexts, and builds and sends the event. The wrappers map app moments
 * to VIEW_CART, VIEW_ITEM and PURCHASE, and turn null inputs into empty strings.
 */
package com.mitetro.consumer.android.track

import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.client.tracking.EventTracking.enums.EventDestination
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.common.android.track.context.BranchUniversalObjectContext

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.ContentMetadata

import java.util.HashMap

private const val EMAIL = "email"
private const val JOB_ID = "job_id"

class ConsumerBranchStandardEventTracker {

    fun sendEvent(eventBuilder: EventBuilder, eventType: BRANCH_STANDARD_EVENT, extra: Map<String,Any>, sku: String) {
        val branchUniversalObject = BranchUniversalObject().setContentMetadata(
                ContentMetadata().setSku(sku).setPrice(1.0, null).setQuantity(1.0))
        eventBuilder.addEventDestination(EventDestination.BRANCH)
                .addMetaData(MetaDataKey.CATEGORY, eventType.name)
                .addContext(CustomMapContext()
                        .apply {
                            // Copies every extra entry into the custom context's map; an entry
                            // whose key is already there overwrites it.
                            eventMap.putAll(extra)
                        })
                .addContext(BranchUniversalObjectContext(branchUniversalObject))
                .buildAndSend()
    }

    fun sendStartGetQuotesEvent(eventBuilder: EventBuilder, email: String?, sku: String?) {
        val extra = HashMap<String, Any>()
        extra[EMAIL] = email ?: ""
        sendEvent(eventBuilder, BRANCH_STANDARD_EVENT.VIEW_CART, extra, sku ?: "")
    }

    fun sendCategorySelectedEvent(eventBuilder: EventBuilder, email: String?, subCategoryName: String?) {
        val extra = HashMap<String, Any>()
        extra[EMAIL] = email ?: ""
        // The sub category name is passed as the sku, so category selection is reported as viewing
        // that item.
        sendEvent(eventBuilder, BRANCH_STANDARD_EVENT.VIEW_ITEM, extra, subCategoryName ?: "")
    }

    fun sendJobPostedEvent(eventBuilder: EventBuilder, email: String?, subCategoryName: String?, jobId: String?) {
        val extra = HashMap<String, Any>()
        extra[EMAIL] = email ?: ""
        extra[JOB_ID] = jobId ?: ""
        // A posted job is reported as PURCHASE, with the sub category name as sku. For example, a
        // null jobId is sent as job_id "" rather than left out.
        sendEvent(eventBuilder, BRANCH_STANDARD_EVENT.PURCHASE, extra, subCategoryName ?: "")
    }

}
