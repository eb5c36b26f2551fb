/*
 * Turns a job into the analytics ecommerce Product and purchase ProductAction, so the job is
 * recorded as a zero-value purchase: price, revenue, tax and shipping all use EMPTY_VALUE and
 * quantity is 1.
 */
package com.mitetro.consumer.android.utils;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.mitetro.consumer.android.pojo.HiPagesJob;

public class GaEcommerceUtils {
    public static final int EMPTY_VALUE = 0;
    public static final String GET_QUOTES = "Get Quotes";

    public static Product getGAProductFromJob(HiPagesJob job) {
        return new Product()
                .setId(job.getConsumerId().toString())
                .setCategory(job.getCategoryName())
                .setPrice(EMPTY_VALUE)
                .setQuantity(1);
    }

    public static ProductAction getGAProductActionFromJob(HiPagesJob job) {
        // Transaction id is "JOB" followed by the job id, e.g. id 42 gives "JOB42"; the product id
        // uses the consumer id instead.
        return new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(String.format("JOB%s", job.getId()))
                .setTransactionAffiliation(GET_QUOTES)
                .setTransactionRevenue(EMPTY_VALUE)
                .setTransactionTax(EMPTY_VALUE)
                .setTransactionShipping(EMPTY_VALUE);
    }
}
