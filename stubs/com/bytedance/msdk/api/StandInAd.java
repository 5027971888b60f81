// Part of the stand-in for the ad-mediation SDK (com.bytedance.msdk.*), with no counterpart of
// its own: what the stand-in's ad classes share. An ad belongs to the activity it was created
// with; every answer is posted to the main thread, and a load fails while that activity is gone
// or finishing.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {

    protected final Activity activity;
    protected final String adUnitId;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected boolean loaded;
    protected boolean destroyed;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Null when the load can go on, otherwise the error to answer with.
     */
    protected AdError checkLoad() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return new AdError(AdError.ERROR_CODE_ACTIVITY_UNAVAILABLE, "activity is not available: " + adUnitId);
        }
        return null;
    }

    protected void answer(Runnable answer) {
        mainHandler.post(answer);
    }

    /**
     * Stops every pending answer of this ad.
     */
    protected void release() {
        destroyed = true;
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
