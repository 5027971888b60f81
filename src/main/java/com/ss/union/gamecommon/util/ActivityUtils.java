/*
 * startActivity turns the throw-or-return of Activity.startActivity into exactly one callback
 * call. isPortrait reads the orientation from the context's current configuration.
 */
package com.ss.union.gamecommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Starting activities with a result callback, and the current orientation.
 */
public class ActivityUtils {
    /** Told whether an activity start went through. */
    public interface StartCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    /**
     * Starts the intent from the activity and tells the callback whether the start went through
     * (a missing activity or a refused start is a failure).
     */
    public static void startActivity(Activity activity, Intent intent, StartCallback callback) {
        try {
            // A null activity takes the same catch path as a refused start.
            if (activity == null) {
                throw new IllegalArgumentException("activity is null");
            }
            activity.startActivity(intent);
        } catch (Throwable t) {
            if (callback != null) {
                callback.onFailure(t);
            }
            return;
        }
        // onSuccess is outside the try, so an exception from the callback itself is not reported
        // as onFailure.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** True when the context's current configuration is portrait. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
