/*
 * Collects the fields of an enhanced-ecommerce action, such as transaction id, revenue, tax,
 * shipping, coupon and checkout step, as properties of a tracking context under the
 * actionFieldObject schema. Each setter stores its argument under a fixed key and returns this so
 * calls can be chained. Each getter reads the same key back and casts it to the type its setter
 * stored. The constructor sets only the schema, so every field starts absent until its setter
 * runs.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

/**
 * Enhanced Ecommerce Action Field Context
 */
public class EcommerceActionField extends EventContext {
    private static final String SCHEMA_NAME =
            "iglu:com.google.analytics.enhanced-ecommerce/actionFieldObject/jsonschema/1-0-0";
    private static final String KEY_ID = "id";
    private static final String KEY_AFFILIATION = "affiliation";
    private static final String KEY_REVENUE = "revenue";
    private static final String KEY_TAX = "tax";
    private static final String KEY_SHIPPING = "shipping";
    private static final String KEY_COUPON = "coupon";
    private static final String KEY_STEP = "step";
    private static final String KEY_OPTION = "option";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_LIST = "list";

    /**
     * No field is filled in here, so callers must set the ones their event needs.
     */
    public EcommerceActionField() {
        super(SCHEMA_NAME);
    }

    public String getId() {
        return (String)getProperty(KEY_ID);
    }

    public EcommerceActionField setId(String id) {
        putProperty(KEY_ID, id);
        return this;
    }

    public String getAffiliation() {
        return (String)getProperty(KEY_AFFILIATION);
    }

    public EcommerceActionField setAffiliation(String affiliation) {
        putProperty(KEY_AFFILIATION, affiliation);
        return this;
    }

    /**
     * Total transaction revenue
     */
    public double getRevenue() {
        // Unboxing needs a stored Double, so call setRevenue before reading; getTax, getShipping
        // and getStep have the same requirement for their own setters.
        return (Double)getProperty(KEY_REVENUE);
    }

    public EcommerceActionField setRevenue(double revenue) {
        // The primitive is boxed to Double on storage, e.g. 59.95 becomes Double 59.95, which is
        // exactly what getRevenue casts back to.
        putProperty(KEY_REVENUE, revenue);
        return this;
    }

    public double getTax() {
        return (Double)getProperty(KEY_TAX);
    }

    public EcommerceActionField setTax(double tax) {
        // Boxed to Double like revenue; no check ties tax or shipping to the revenue total.
        putProperty(KEY_TAX, tax);
        return this;
    }

    public double getShipping() {
        return (Double)getProperty(KEY_SHIPPING);
    }

    public EcommerceActionField setShipping(double shipping) {
        putProperty(KEY_SHIPPING, shipping);
        return this;
    }

    public String getCoupon() {
        return (String)getProperty(KEY_COUPON);
    }

    public EcommerceActionField setCoupon(String coupon) {
        putProperty(KEY_COUPON, coupon);
        return this;
    }

    public String getList() {
        return (String)getProperty(KEY_LIST);
    }

    public EcommerceActionField setList(String list) {
        putProperty(KEY_LIST, list);
        return this;
    }

    public int getStep() {
        // Any value under step other than an Integer fails this cast with ClassCastException.
        return (Integer) getProperty(KEY_STEP);
    }

    public EcommerceActionField setStep(int step) {
        // The int is boxed to Integer, matching the cast in getStep; zero or negative steps are
        // stored as given.
        putProperty(KEY_STEP, step);
        return this;
    }

    public String getOption() {
        return (String)getProperty(KEY_OPTION);
    }

    public EcommerceActionField setOption(String option) {
        putProperty(KEY_OPTION, option);
        return this;
    }

    /**
     * Currency code
     */
    public String getCurrency() {
        return (String)getProperty(KEY_CURRENCY);
    }

    public EcommerceActionField setCurrency(String currency) {
        // Stored unchanged; nothing checks that the text is a valid currency code.
        putProperty(KEY_CURRENCY, currency);
        return this;
    }
}
