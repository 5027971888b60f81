// Stand-in for the ad-mediation SDK's TTSplashAdLoadCallback
// (com.bytedance.msdk.api.splash.TTSplashAdLoadCallback): the answer of TTSplashAd.loadAd.
// Written for this project.
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError adError);

    void onSplashAdLoadSuccess();
}
