/*
 * Buffers metadata and selected contexts, then on buildAndSend turns them into one Branch event
 * and logs it with the application context. The CATEGORY metadata decides between a standard and a
 * custom event, TRANSACTION_ID becomes the transaction id, custom map entries become custom data
 * properties and universal objects become content items. Metadata and contexts must be added
 * before buildAndSend, and a missing CATEGORY throws before anything is logged.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import com.mitetro.client.tracking.EventTracking.ContextEventer
import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.track.context.ActivityContextContext
import com.mitetro.common.android.track.context.BranchUniversalObjectContext

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

class BranchAdapterImpl : TrackingAdapter {

    private val myMetaData = HashMap<MetaDataKey, String>()
    /**
     * Keyed by the context's simple class name, so only the last context of each class is kept.
     */
    private val myContexts = mutableMapOf<String, ContextEventer>()



    override fun buildAndSend() {
        // The event is created first because its type comes from CATEGORY; the later steps only
        // add fields to it.
        val event = createBranchEvent()
        extractMetaData(event)
        addContextToEvent(event)

        event.logEvent(HipApplication.getAppContext())
    }

    override fun addContexts(contextList: List<Any>) {
        contextList.forEach { context ->
            if(context is CustomMapContext || context is BranchUniversalObjectContext || context is ActivityContextContext){
                myContexts[context.javaClass.simpleName] = context as ContextEventer
            }
        }
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) {
        myMetaData.putAll(metaData)
    }

    /**
     * Only TRANSACTION_ID is copied here; CATEGORY was already used to build the event and other
     * keys are dropped.
     */
    private fun extractMetaData(event: BranchEvent) {
        for (entry in myMetaData.entries){
            when(entry.key){
                MetaDataKey.TRANSACTION_ID -> {
                    event.setTransactionID(entry.value)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun createBranchEvent(): BranchEvent {
        return if(myMetaData.containsKey(MetaDataKey.CATEGORY)){
            val category = myMetaData[MetaDataKey.CATEGORY]!!
            // Categories that are not a standard Branch event are sent as custom events
            val branchEnum = BRANCH_STANDARD_EVENT.values().firstOrNull { it.name == category }

            // The match is on the exact enum name: "PURCHASE" gives the standard event, while
            // "purchase" or "signup_tap" becomes a custom event with that name.
            if (branchEnum != null) {
                BranchEvent(branchEnum)
            }else{
                BranchEvent(myMetaData[MetaDataKey.CATEGORY])
            }
        } else {
            throw Exception("Missing" + MetaDataKey.CATEGORY + "MetaDataKey")
        }
    }


    private fun addContextToEvent(event: BranchEvent) {
       // ActivityContextContext entries are stored by addContexts but match neither branch, so
       // they add nothing to the event.
       myContexts.values.forEach { context ->
           when(context){
               is CustomMapContext -> {
                   addCustomMap(event, context)
               }
               is BranchUniversalObjectContext -> {
                   addBranchUniversalObjectContext(event, context)
               }
           }
       }
    }

    private fun addBranchUniversalObjectContext(event: BranchEvent, context: BranchUniversalObjectContext) {
        event.addContentItems(*context.branchUniversalObject)
    }

    private fun addCustomMap(event: BranchEvent, context: CustomMapContext) {
        // Each value is sent as its toString form, so an Int 3 arrives as "3".
        context.eventMap.entries.forEach { entry ->
            event.addCustomDataProperty(entry.key, entry.value.toString())
        }
    }

    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {}
}
