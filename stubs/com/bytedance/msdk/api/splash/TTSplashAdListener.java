// Stand-in for the ad-mediation SDK's TTSplashAdListener
// (com.bytedance.msdk.api.splash.TTSplashAdListener): events of a shown splash ad. Written for
// this project.
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
    void onAdClicked();

    void onAdShow();

    void onAdSkip();

    void onAdDismiss();
}
