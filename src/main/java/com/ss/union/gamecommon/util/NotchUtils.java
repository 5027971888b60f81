/*
 * Finds the activity behind the context and reads the display cutout from its decor view's root
 * insets.
 */
package com.ss.union.gamecommon.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen shown by a context has a display cutout (notch).
 */
public class NotchUtils {
    /**
     * True when the activity behind the context is laid out with a display cutout; false before
     * Android 9, without an activity or before its window is attached.
     */
    public static boolean hasNotch(Context context) {
        // getDisplayCutout exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        android.app.Activity activity = ActivityUtil.getActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached, so a call made before the window
        // shows returns false.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
