/*
 * Holds two integer text resource IDs set in a static initializer.
 */
package app.resources;

public final class TextResourceIds {

    public static final int labelRes;

    public static final int titleRes;

    static {
        titleRes = 2131165298;
        labelRes = 2131169361;
    }
}
