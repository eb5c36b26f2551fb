/*
 * Resource id tables for styled attributes used by the swipe-to-refresh layout. Each int array
 * lists attribute ids in the order they are read from a style, and the int constant is a position
 * within one of those arrays rather than an id.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    /**
     * Index 0 into the SwipeRefreshLayout array, which holds exactly one id.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;

    public static final int[] ColorStateListItem;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] SwipeRefreshLayout = {2130969767};

    static {
        // These arrays hold the same ids, in the same order, as the arrays of the same names in
        // the drawer layout package.
        ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969207};
        FontFamily = new int[]{2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100};
        FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969091, 2130969101, 2130969102, 2130969103, 2130969940};
        GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        GradientColorItem = new int[]{16843173, 16844052};
    }
}
