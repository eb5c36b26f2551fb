package com.mitetro.common.android.track.context

import com.google.android.gms.analytics.ecommerce.ProductAction
import com.mitetro.client.tracking.EventTracking.ContextEventer

/**
 * Context object that collects the product action data for Google Analytics.
 */
class GAProductActionContext(val productAction: ProductAction) : ContextEventer {

    /**
     * Starts empty. The product action travels as a property.
     */
    override val eventMap: MutableMap<String, Any> = LinkedHashMap()
}
