// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here (vendor key and server): the
// currency of a price. The app passes none.
package io.branch.referral.util;

/**
 * Currency of a content item's price.
 */
public enum CurrencyType {
}
