/*
 * Runnable posted by SplashAdImpl.showAd off the main looper; it repeats showAd with the same host
 * activity.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;

class SplashShowTask implements Runnable {

    final SplashAdImpl splashAd;
    final Activity activity;

    SplashShowTask(SplashAdImpl splashAd, Activity activity) {
        this.splashAd = splashAd;
        this.activity = activity;
    }

    @Override
    public void run() {
        splashAd.showAd(activity);
    }
}
