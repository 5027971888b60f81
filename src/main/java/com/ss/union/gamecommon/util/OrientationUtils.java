/*
 * Thin null-guarded wrappers over the activity's requested orientation.
 */
package com.ss.union.gamecommon.util;

import android.app.Activity;

/**
 * Reads and sets the requested screen orientation of an activity (ActivityInfo.SCREEN_ORIENTATION_*).
 */
public class OrientationUtils {
    /**
     * The orientation the activity has requested, or defaultValue without an activity.
     */
    public static int getOrientation(Activity activity, int defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        return activity.getRequestedOrientation();
    }

    /** Requests the orientation for the activity; nothing happens without an activity. */
    public static void setOrientation(Activity activity, int orientation) {
        if (activity == null) {
            return;
        }
        // Compared first, so an unchanged orientation is not requested again.
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
