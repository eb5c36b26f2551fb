// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here (vendor key and server): what
// a content item is, sent with an event.
package io.branch.referral.util;

/**
 * Sku, price, currency and quantity of a content item.
 */
public class ContentMetadata {

    private String mySku;
    private Double myPrice;
    private CurrencyType myCurrencyType;
    private Double myQuantity;

    public ContentMetadata setSku(String sku) {
        mySku = sku;
        return this;
    }

    public ContentMetadata setPrice(Double price, CurrencyType currencyType) {
        myPrice = price;
        myCurrencyType = currencyType;
        return this;
    }

    public ContentMetadata setQuantity(Double quantity) {
        myQuantity = quantity;
        return this;
    }

    public String getSku() {
        return mySku;
    }

    public Double getPrice() {
        return myPrice;
    }

    public CurrencyType getCurrencyType() {
        return myCurrencyType;
    }

    public Double getQuantity() {
        return myQuantity;
    }
}
