/*
 * Holds four integer resource IDs for icons as constants, assigned once in the static initializer.
 */
package app.resources;

public final class IconResourceIds {

    public static final int icon;

    public static final int iconLarge;

    public static final int iconSelected;

    public static final int iconSmall;

    static {
        icon = 2131231286;
        iconSelected = 2131231287;
        iconLarge = 2131231838;
        iconSmall = 2131231839;
    }
}
