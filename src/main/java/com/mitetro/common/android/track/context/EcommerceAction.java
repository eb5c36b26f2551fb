/*
 * Wraps an enhanced-ecommerce action tag as a tracking context whose single property, action,
 * holds the lowercase string of an Action constant. The constructor goes through setAction, so the
 * property is present from the start. getAction reverses the mapping by scanning the constants for
 * one whose string matches the stored value.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

/**
 * Enhanced Ecommerce Action Context
 */
public class EcommerceAction extends EventContext {
    private static final String KEY_ACTION = "action";
    private static final String SCHEMA_NAME =
            "iglu:com.google.analytics.enhanced-ecommerce/action/jsonschema/1-0-0";

    /**
     * Types of actions events can be tagged with
     */
    public enum Action {
        CLICK("click"),
        DETAIL("detail"),
        ADD("add"),
        REMOVE("remove"),
        CHECKOUT("checkout"),
        CHECKOUT_OPTION("checkout_option"),
        PURCHASE("purchase"),
        REFUND("refund"),
        PROMO_CLICK("promo_click"),
        VIEW("view");

        private final String myActionString;

        Action(String action) {
            this.myActionString = action;
        }

        /**
         * Returns the lowercase string rather than the constant name, so CHECKOUT_OPTION yields
         * checkout_option; both setAction and getAction depend on this.
         */
        @Override
        public String toString() {
            return myActionString;
        }
    }

    public EcommerceAction(Action action) {
        super(SCHEMA_NAME);
        setAction(action);
    }

    public Action getAction() {
        Object value = getProperty(KEY_ACTION);
        for (Action action : Action.values()) {
            // equals is called on the constant's string, so a stored value that is not a matching
            // String simply fails to match instead of throwing.
            if (action.toString().equals(value)) {
                return action;
            }
        }
        // Reached only when the stored value matches no constant's string.
        return null;
    }

    public EcommerceAction setAction(Action action) {
        // A null action throws NullPointerException from toString, leaving the previous value in
        // place.
        putProperty(KEY_ACTION, action.toString());
        return this;
    }
}
