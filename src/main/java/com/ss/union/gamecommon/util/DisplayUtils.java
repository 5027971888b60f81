/*
 * Divides by density and adds 0.5 before truncating: 300 px at density 2.0 gives 150, and 301 px
 * gives 151.
 */
package com.ss.union.gamecommon.util;

import android.content.Context;

/**
 * Converts a size in pixels to dp with the context's screen density (rounded).
 */
public class DisplayUtils {
    public static int convertSize(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
