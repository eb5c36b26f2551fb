/*
 * Holds the integer resource id of the attribute that selects a default drawer layout style.
 */
package androidx.drawerlayout;

public final class R$attr {
    public static final int drawerLayoutStyle = 2130968993;
}
