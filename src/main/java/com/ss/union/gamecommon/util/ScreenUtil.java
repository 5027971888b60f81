/*
 * Gives the screen height from the display metrics, and sets an activity's window to extend into
 * the display-cutout area.
 */
package com.ss.union.gamecommon.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen size and the adaptation of SDK activities to the screen.
 */
public class ScreenUtil {
    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Lets the activity's window use the area beside a display cutout, so its layout covers the
     * whole screen on notched devices.
     */
    public static void adapt(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // SHORT_EDGES lets the window use the cutout area on the short edges in both portrait and
        // landscape.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Written back with setAttributes so the window applies the changed params.
        window.setAttributes(attributes);
    }
}
