/*
 * Holds three integer layout resource IDs as constants, assigned once in the static initializer.
 */
package app.resources;

public final class LayoutResourceIds {

    public static final int layoutHeader;
    public static final int layoutItem;
    public static final int layoutMain;

    static {
        layoutMain = 2131558711;
        layoutItem = 2131558712;
        layoutHeader = 2131558713;
    }
}
