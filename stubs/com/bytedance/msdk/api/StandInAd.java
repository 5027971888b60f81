// Part of the stand-in for the ad-mediation SDK (com.bytedance.msdk.*), with no counterpart of
// its own: what the stand-in's ad classes share. An ad belongs to the activity it was created
// with; every answer is posted to the main thread, and a load fails while that activity is gone
// or finishing. The full-screen and reward ads show their video in a StandInVideoDialog, once.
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
    private StandInVideoDialog dialog;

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

    public boolean isReady() {
        return loaded && !destroyed && dialog == null;
    }

    /**
     * Shows the video once the ad is ready; otherwise only the error is told.
     */
    protected void showVideo(Activity activity, String title, StandInVideoDialog.Events events) {
        if (!isReady()) {
            events.onError();
            return;
        }
        dialog = new StandInVideoDialog(events);
        dialog.show(activity, title);
    }

    /**
     * Stops every pending answer of this ad and closes its video.
     */
    public void destroy() {
        destroyed = true;
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
