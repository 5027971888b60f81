/*
 * Registered as activity lifecycle callbacks. The first created activity that is not a splash
 * activity starts the perf timer and launches the splash. Every resume of a splash activity
 * reports the launch video.
 */
package com.ss.union.sdk.splash_effect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ss.union.gamecommon.util.ActivityUtils;
import com.ss.union.sdk.common.app.SimpleActivityLifecycleCallbacks;

/**
 * Opens the splash effect over the game's first activity, in that activity's orientation, and
 * reports the launch video once the splash activity is on screen.
 */
final class SplashLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
    /**
     * Set once and never cleared, so the splash launches at most once for each instance of these
     * callbacks.
     */
    private boolean launched = false;

    SplashLifecycleCallbacks(Application application) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Splash activities are skipped so that their own creation does not launch another splash.
        if (launched || activity instanceof SplashEffectBaseActivity) {
            return;
        }
        launched = true;
        PerfTimer.getDefault().start();
        SplashEffectManager.launchFromActivity(activity, ActivityUtils.isPortrait(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof SplashEffectBaseActivity) {
            SplashEffectManager.reportLaunchVideoShown();
        }
    }
}
