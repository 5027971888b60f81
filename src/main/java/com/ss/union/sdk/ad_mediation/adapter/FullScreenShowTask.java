/*
 * Runnable posted by FullScreenVideoAdImpl.showFullScreenVideoAd off the main looper; it repeats
 * that call with the same activity.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;

class FullScreenShowTask implements Runnable {

    final FullScreenVideoAdImpl fullScreenAd;
    final Activity activity;

    FullScreenShowTask( FullScreenVideoAdImpl fullScreenAd, Activity activity) {
        this.fullScreenAd = fullScreenAd;
        this.activity = activity;
    }

    @Override
    public void run() {
        fullScreenAd.showFullScreenVideoAd(activity);
    }
}
