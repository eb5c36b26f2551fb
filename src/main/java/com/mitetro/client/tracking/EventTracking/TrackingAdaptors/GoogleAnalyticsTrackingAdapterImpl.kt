/*
 * Builds a Google Analytics hit from the collected metadata and contexts and sends it through the
 * given Tracker. SCREENVIEW metadata turns the hit into a screen view that names the screen and
 * can carry a product with its action; without it an event hit is built from category, action,
 * label and the non-interaction flag. Only GA product and product action contexts are kept, and
 * other context types are ignored.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import android.util.Log

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.mitetro.client.tracking.EventTracking.ContextEventer
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute
import com.mitetro.common.android.track.context.GAProductActionContext
import com.mitetro.common.android.track.context.GAProductContext

class GoogleAnalyticsTrackingAdapterImpl(private val myGATracker: Tracker) : TrackingAdapter {




    private val myMetaData = HashMap<MetaDataKey, String>()
    private val myContexts = ArrayList<ContextEventer>()

    override fun buildAndSend() {
        val eventToSend: Map<String, String>?

        if(myMetaData.containsKey(MetaDataKey.SCREENVIEW)){
            //Handle it as a screen view
            eventToSend = createScreenViewDataToSend()
        }else{
            // Despite its name this only builds the event map; sending happens once, at the end of
            // buildAndSend.
            eventToSend = createAndSendEvent()
        }
        if(eventToSend == null){
            Log.e(GoogleAnalyticsTrackingAdapterImpl::class.java.simpleName, "GA event to send is null")
            return
        }

        myGATracker.send(eventToSend)
    }


    private fun createAndSendEvent(): Map<String, String> {
        val eventBuilder = HitBuilders.EventBuilder()
        addMetaDataToEventBuilder(eventBuilder)
        return eventBuilder.build()
    }

    private fun addMetaDataToEventBuilder(builder: HitBuilders.EventBuilder) {
        // Each key sets a different builder field, so HashMap iteration order does not change the
        // result; SCREENVIEW never reaches here since it selects the other path.
        for (metaKey: MetaDataKey in myMetaData.keys) {
            val metaValue: String? = myMetaData[metaKey]

            when (metaKey) {
                MetaDataKey.CATEGORY -> {
                    if (metaValue != null) {
                        builder.setCategory(metaValue)
                    }
                }
                MetaDataKey.ACTION -> if (metaValue != null) {
                    builder.setAction(metaValue)
                }
                MetaDataKey.LABEL -> if (metaValue != null) {
                    builder.setLabel(metaValue)
                }
                // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives
                // true and "yes" gives false.
                MetaDataKey.NON_INTERACTION_EVENT -> builder.setNonInteraction(metaValue?.toBoolean() ?: false)
                else -> {
                }
            }
        }
    }


    private fun createScreenViewDataToSend(): Map<String, String> {
        val screenName: String? = myMetaData[MetaDataKey.SCREENVIEW]
        if(screenName != null){
           // The screen name is set on the tracker itself, so it also applies to later hits sent
           // through the same tracker.
           myGATracker.setScreenName(screenName)
        }
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
        var product: Product? = null
        var productAction: ProductAction? = null
        // If several contexts of one kind were added, the last one wins.
        for(context in myContexts){
            when(context){
                is GAProductContext -> {product = context.product}
                is GAProductActionContext -> productAction = context.productAction
            }
        }
        // Product data is attached only when both a product and a product action were supplied;
        // either one alone is dropped.
        if(product != null && productAction != null){
            screenViewBuilder.addProduct(product).setProductAction(productAction)
        }
        return screenViewBuilder.build()

    }

    override fun addContexts(contextList: List<Any>) {
        for (value in contextList){
            when(value){
                is GAProductContext, is GAProductActionContext -> {
                    myContexts.add(value as ContextEventer)
                }
            }
        }
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) {
        myMetaData.putAll(metaData)
    }

    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {

    }
}
