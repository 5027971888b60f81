/*
 * Forwards mediation banner events one to one to the game's InteractionCallback, except that a
 * close first detaches and destroys the banner through BannerAdImpl.remove().
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdBannerAd;

class BannerAdListenerAdapter implements TTAdBannerListener {

    final BannerAdImpl bannerAd;
    final LGMediationAdBannerAd.InteractionCallback callback;

    BannerAdListenerAdapter(BannerAdImpl bannerAd, LGMediationAdBannerAd.InteractionCallback callback) {
        this.bannerAd = bannerAd;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        // Removed before notifying, so the callback runs with the banner already gone.
        bannerAd.remove();
        callback.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        callback.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        callback.onAdOpened();
    }

    @Override
    public void onAdShow() {
        callback.onAdShow();
    }
}
