package com.mitetro.common.android.track.context

import com.google.android.gms.analytics.ecommerce.Product
import com.mitetro.client.tracking.EventTracking.ContextEventer

/**
 * Context object that collects the product data for Google Analytics.
 */
class GAProductContext(val product: Product) : ContextEventer {

    /**
     * Starts empty. The product travels as a property.
     */
    override val eventMap: MutableMap<String, Any> = LinkedHashMap()
}
