/*
 * Converts dp to whole pixels using display density, the system's or a given context's.
 */
package com.ss.union.vapp.buoy;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp values to pixels with the screen density, rounding to the nearest pixel.
 */
public class DimenUtil {
    public static int dpToPx(float dp) {
        // Uses the system resources, so no context is needed.
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return toPx(resources.getDisplayMetrics().density, dp);
    }

    private static int toPx(float density, float dp) {
        // Adding 0.5 before truncating rounds: 10 dp at density 2.75 is 27.5, plus 0.5 truncates
        // to 28.
        return (int) (dp * density + 0.5f);
    }
}
