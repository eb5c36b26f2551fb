// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server.
// Builders of event and screen view hits, as measurement protocol parameters.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of hits.
 */
public class HitBuilders {

    /**
     * An event hit: category, action, label and whether it was a user interaction.
     */
    public static class EventBuilder {

        private final Map<String, String> myHit = new HashMap<>();

        public EventBuilder() {
            myHit.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            myHit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            myHit.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            myHit.put("&el", label);
            return this;
        }

        public EventBuilder setNonInteraction(boolean nonInteraction) {
            myHit.put("&ni", nonInteraction ? "1" : "0");
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(myHit);
        }
    }

    /**
     * A screen view hit, with its products (numbered from 1) and product action.
     */
    public static class ScreenViewBuilder {

        private final Map<String, String> myHit = new HashMap<>();
        private int myProductCount;

        public ScreenViewBuilder() {
            myHit.put("&t", "screenview");
        }

        public ScreenViewBuilder addProduct(Product product) {
            myProductCount++;
            for (Map.Entry<String, String> entry : product.getParameters().entrySet()) {
                myHit.put("&pr" + myProductCount + entry.getKey(), entry.getValue());
            }
            return this;
        }

        public ScreenViewBuilder setProductAction(ProductAction productAction) {
            myHit.putAll(productAction.getParameters());
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(myHit);
        }
    }
}
