// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which is not served: its classes
// are in play-services-analytics-impl, which is not served, and it sends to the vendor's server.
// The ecommerce action of a hit, such as a purchase.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * An ecommerce action and its transaction, as measurement protocol parameters.
 */
public class ProductAction {

    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> myParameters = new HashMap<>();

    public ProductAction(String action) {
        myParameters.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        myParameters.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        myParameters.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        myParameters.put("&tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        myParameters.put("&tt", String.valueOf(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        myParameters.put("&ts", String.valueOf(shipping));
        return this;
    }

    public Map<String, String> getParameters() {
        return myParameters;
    }
}
