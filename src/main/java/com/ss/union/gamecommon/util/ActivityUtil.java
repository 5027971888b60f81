/*
 * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. The result is
 * null for a null context, for a chain that ends in a context that is not a wrapper, or for a
 * wrapper whose base is itself.
 */
package com.ss.union.gamecommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context (a view's context may wrap it).
 */
public class ActivityUtil {
    /** The activity the context is or wraps, or null when there is none. */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // A wrapper that returns itself as its base would otherwise loop forever.
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /**
     * Same result as getActivity.
     */
    public static Activity findActivity(Context context) {
        return getActivity(context);
    }
}
