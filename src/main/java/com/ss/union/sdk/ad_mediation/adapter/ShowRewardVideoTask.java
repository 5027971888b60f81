/*
 * Runnable that calls MediationRewardVideoAd.showRewardVideoAd again with the saved activity when
 * a show is requested off the main thread.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;

class ShowRewardVideoTask implements Runnable {
    final MediationRewardVideoAd videoAd;
    final Activity activity;

    ShowRewardVideoTask(MediationRewardVideoAd videoAd, Activity activity) {
        this.videoAd = videoAd;
        this.activity = activity;
    }

    @Override
    public void run() {
        videoAd.showRewardVideoAd(activity);
    }
}
