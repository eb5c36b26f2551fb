package androidx.drawerlayout;

/**
 * Dimension resource id that DrawerLayout reads for its default elevation; the number must match the
 * generated resource table (def_drawer_elevation in the app's R).
 */
public final class R$dimen {
    public static final int def_drawer_elevation = 0x7f0c012b;
}
