package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversions.
 */
public class DisplayUtil {
    /** Width in dp the screens were designed for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A design value scaled to this screen's width. */
    public static float getScaledValue(Context context, float value) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return value * (metrics.widthPixels / metrics.density) / DESIGN_WIDTH_DP;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
