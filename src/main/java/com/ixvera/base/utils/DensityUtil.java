/*
 * Converts dp and sp values to whole pixels. Each method multiplies by a display density and adds
 * 0.5 before truncating, which rounds positive values to the nearest pixel.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / sp to pixel conversions.
 */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(Context context, int dp) {
        // Example: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px with the system's display density.
     */
    public static int dp2px(int dp) {
        // Resources.getSystem needs no context and reads the system display metrics.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        // scaledDensity includes the user's font size setting, so text sizes follow it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
