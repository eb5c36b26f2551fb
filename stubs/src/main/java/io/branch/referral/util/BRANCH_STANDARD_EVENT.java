// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here (vendor key and server): the
// standard events the app logs.
package io.branch.referral.util;

/**
 * Branch's standard event names that the app uses.
 */
public enum BRANCH_STANDARD_EVENT {
    VIEW_CART,
    VIEW_ITEM,
    PURCHASE
}
