/*
 * Runnable posted by BannerAdImpl.remove() off the main looper; it calls remove() again.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class BannerRemoveTask implements Runnable {

    final BannerAdImpl bannerAd;

    BannerRemoveTask(BannerAdImpl bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        bannerAd.remove();
    }
}
