/*
 * Relays splash events to the SplashAdImpl's interactionCallback, and turns a dismiss event into
 * dismissAd().
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.splash.TTSplashAdListener;

class SplashAdListenerAdapter implements TTSplashAdListener {

    final SplashAdImpl splashAd;

    SplashAdListenerAdapter(SplashAdImpl splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAdClicked() {
        splashAd.interactionCallback.onAdClicked();
    }

    @Override
    public void onAdDismiss() {
        splashAd.dismissAd();
    }

    @Override
    public void onAdShow() {
        splashAd.interactionCallback.onAdShow();
    }

    @Override
    public void onAdSkip() {
        // destroy() ends in dismissAd(), so a later onAdDismiss finds the flag set and does
        // nothing.
        splashAd.interactionCallback.onAdSkip();
        splashAd.destroy();
    }
}
