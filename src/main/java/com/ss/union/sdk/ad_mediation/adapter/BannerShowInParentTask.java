/*
 * Runnable posted by BannerAdImpl when showInParent runs off the main looper; it replays the
 * request through show(container).
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.view.ViewGroup;

class BannerShowInParentTask implements Runnable {
    final BannerAdImpl bannerAd;
    final ViewGroup container;

    BannerShowInParentTask(BannerAdImpl bannerAd, ViewGroup container) {
        this.bannerAd = bannerAd;
        this.container = container;
    }

    @Override
    public void run() {
        bannerAd.show(container);
    }
}
