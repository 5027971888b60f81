/*
 * Runnable that BannerAdImpl.show(Activity, int, int) posts when called off the main looper,
 * carrying the activity and both margins so the retried call gets the same arguments.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;

class BannerShowTask implements Runnable {

    final BannerAdImpl bannerAd;
    final Activity activity;
    final int leftMargin;
    final int topMargin;

    BannerShowTask(BannerAdImpl bannerAd, Activity activity, int leftMargin, int topMargin) {
        this.bannerAd = bannerAd;
        this.activity = activity;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
    }

    @Override
    public void run() {
        bannerAd.show(activity, leftMargin, topMargin);
    }
}
