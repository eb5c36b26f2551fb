/*
 * Describes one product for enhanced-ecommerce tracking as a context under the productFieldObject
 * schema, with the same fields as an impression plus quantity. Setters store each value under a
 * fixed key and return this so calls chain. Getters cast the stored value back to the setter's
 * type, so each must follow its setter. Quantity can be set but has no getter here, so this class
 * only writes it.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

/**
 * Enhanced Ecommerce Product Context
 */
public class EcommerceProduct extends EventContext {
    /**
     * Ready-made values for setBrand and setCurrency; they are not applied automatically.
     */
    public static final String BRAND_NAME_HIPAGES = "hipages";
    public static final String CURRENCY_AUD = "AUD";

    private static final String SCHEMA_NAME =
            "iglu:com.google.analytics.enhanced-ecommerce/productFieldObject/jsonschema/1-0-0";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_BRAND = "brand";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_VARIANT = "variant";
    private static final String KEY_PRICE = "price";
    private static final String KEY_POSITION = "position";
    private static final String KEY_LIST = "list";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_QUANTITY = "quantity";

    /**
     * Only the schema is set, so every product field starts absent.
     */
    public EcommerceProduct() {
        super(SCHEMA_NAME);
    }

    public EcommerceProduct setId(String id) {
        putProperty(KEY_ID, id);
        return this;
    }

    public EcommerceProduct setName(String name) {
        putProperty(KEY_NAME, name);
        return this;
    }

    public EcommerceProduct setBrand(String brand) {
        putProperty(KEY_BRAND, brand);
        return this;
    }

    public EcommerceProduct setList(String list) {
        putProperty(KEY_LIST, list);
        return this;
    }

    public EcommerceProduct setCategory(String category) {
        putProperty(KEY_CATEGORY, category);
        return this;
    }

    public EcommerceProduct setVariant(String variant) {
        putProperty(KEY_VARIANT, variant);
        return this;
    }

    /**
     * Boxed to Double, the type getPrice unboxes.
     */
    public EcommerceProduct setPrice(double price) {
        putProperty(KEY_PRICE, price);
        return this;
    }

    /**
     * Boxed to Integer; the value is stored without any range check.
     */
    public EcommerceProduct setPosition(int position) {
        putProperty(KEY_POSITION, position);
        return this;
    }


    public EcommerceProduct setCurrency(String currency) {
        putProperty(KEY_CURRENCY, currency);
        return this;
    }

    /**
     * Boxed to Integer; zero or negative quantities are stored unchanged, as no check is made.
     */
    public EcommerceProduct setQuantity(int quantity) {
        putProperty(KEY_QUANTITY, quantity);
        return this;
    }

    /**
     * Product ID/SKU
     */
    public String getId() {
        return (String)getProperty(KEY_ID);
    }

    public String getName() {
        return (String)getProperty(KEY_NAME);
    }

    public String getBrand() {
        return (String)getProperty(KEY_BRAND);
    }

    public String getList() {
        return (String)getProperty(KEY_LIST);
    }

    public String getCategory() {
        return (String)getProperty(KEY_CATEGORY);
    }

    public String getVariant() {
        return (String)getProperty(KEY_VARIANT);
    }

    /**
     * Price of the product
     */
    public double getPrice() {
        // Unboxes a stored Double, so setPrice must come first; e.g. setPrice(120.0) makes this
        // return 120.0.
        return (Double)getProperty(KEY_PRICE);
    }

    /*
     * The position allows you to track and measure the efficacy of lists or a
     * collection of products (e.g. in searches and promotions).
     */
    public int getPosition() {
        // Depends on setPosition having stored an Integer; any other stored value fails the cast.
        return (Integer)getProperty(KEY_POSITION);
    }

    /**
     * Currency code
     */
    public String getCurrency() {
        // Returns the currency text exactly as setCurrency stored it.
        return (String)getProperty(KEY_CURRENCY);
    }
}
