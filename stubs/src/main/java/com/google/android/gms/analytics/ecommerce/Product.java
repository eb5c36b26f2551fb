// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server.
// A product of an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Id, category, price and quantity of a product, keyed by their measurement protocol suffixes.
 */
public class Product {

    private final Map<String, String> myParameters = new HashMap<>();

    public Product setId(String id) {
        myParameters.put("id", id);
        return this;
    }

    public Product setCategory(String category) {
        myParameters.put("ca", category);
        return this;
    }

    public Product setPrice(double price) {
        myParameters.put("pr", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        myParameters.put("qt", String.valueOf(quantity));
        return this;
    }

    public Map<String, String> getParameters() {
        return myParameters;
    }
}
