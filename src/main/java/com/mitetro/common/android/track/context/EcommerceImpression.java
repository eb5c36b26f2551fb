/*
 * Describes one product impression for enhanced-ecommerce tracking as a context under the
 * impressionFieldObject schema. Chained setters store id, name, brand, list, category, variant,
 * price, position and currency under fixed keys. The getters read those keys back and cast to the
 * types the setters stored. No field is required, since the constructor sets only the schema.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

/**
 * Enhanced Ecommerce Impression Context
 */
public class EcommerceImpression extends EventContext {
    /**
     * Ready-made values for setBrand and setCurrency; nothing in this class applies them on its
     * own.
     */
    public static final String BRAND_NAME_HIPAGES = "hipages";
    public static final String CURRENCY_AUD = "AUD";

    private static final String SCHEMA_NAME =
            "iglu:com.google.analytics.enhanced-ecommerce/impressionFieldObject/jsonschema/1-0-0";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_BRAND = "brand";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_VARIANT = "variant";
    private static final String KEY_PRICE = "price";
    private static final String KEY_POSITION = "position";
    private static final String KEY_LIST = "list";
    private static final String KEY_CURRENCY = "currency";

    /**
     * Starts with no fields, so each getter is only meaningful after its setter.
     */
    public EcommerceImpression() {
        super(SCHEMA_NAME);
    }

    public EcommerceImpression setId(String id) {
        putProperty(KEY_ID, id);
        return this;
    }

    public EcommerceImpression setName(String name) {
        putProperty(KEY_NAME, name);
        return this;
    }

    public EcommerceImpression setBrand(String brand) {
        putProperty(KEY_BRAND, brand);
        return this;
    }

    public EcommerceImpression setList(String list) {
        putProperty(KEY_LIST, list);
        return this;
    }

    public EcommerceImpression setCategory(String category) {
        putProperty(KEY_CATEGORY, category);
        return this;
    }

    public EcommerceImpression setVariant(String variant) {
        putProperty(KEY_VARIANT, variant);
        return this;
    }

    /**
     * The double is boxed to Double, the type getPrice casts back to.
     */
    public EcommerceImpression setPrice(double price) {
        putProperty(KEY_PRICE, price);
        return this;
    }

    /**
     * Boxed to Integer for getPosition; no range check is made, so zero or negative positions are
     * stored as given.
     */
    public EcommerceImpression setPosition(int position) {
        putProperty(KEY_POSITION, position);
        return this;
    }


    public EcommerceImpression setCurrency(String currency) {
        // Stored as given, with no validation of the code's format.
        putProperty(KEY_CURRENCY, currency);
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
        // Read price only after setPrice, because unboxing requires a stored Double; e.g.
        // setPrice(49.5) makes this return 49.5.
        return (Double)getProperty(KEY_PRICE);
    }

    public int getPosition() {
        // Relies on setPosition having stored an Integer; any other stored type fails the cast.
        return (Integer)getProperty(KEY_POSITION);
    }

    /**
     * Currency code
     */
    public String getCurrency() {
        return (String)getProperty(KEY_CURRENCY);
    }
}
