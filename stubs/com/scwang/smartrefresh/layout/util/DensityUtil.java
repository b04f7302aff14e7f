package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Stand-in for SmartRefreshLayout 1.x's DensityUtil (1.x is not served by the registry): dp to
 * pixels with the system display density, as an instance method and as a static one.
 */
public class DensityUtil {
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int dip2px(float dpValue) {
        return (int) (0.5f + dpValue * density);
    }

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
