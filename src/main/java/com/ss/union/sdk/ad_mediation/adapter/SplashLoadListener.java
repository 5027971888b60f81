/*
 * Turns the mediation SDK's splash load result into a call on the game's
 * MediationSplashAdListener. Success or failure is logged and written to the detection service
 * immediately, and the listener's answer is posted to TaskExecutor. On success, the TTSplashAd
 * from the request is wrapped in a new SplashAdImpl inside the posted task. Unlike the video
 * loaders, no ad_load_callback event is reported here.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Load callback of a splash ad. The detection record is made at once; the caller's listener gets
 * a new SplashAdImpl, or the error, on the main thread.
 */
class SplashLoadListener implements TTSplashAdLoadCallback {

    final LGMediationAdService.MediationSplashAdListener listener;
    final TTSplashAd splashAd;

    SplashLoadListener(UnifyAdManager manager, LGMediationAdService.MediationSplashAdListener listener, TTSplashAd splashAd) {
        this.listener = listener;
        this.splashAd = splashAd;
    }

    @Override
    public void onSplashAdLoadSuccess() {
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "onSplashAdLoadSuccess()");
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "开屏广告加载成功回调，检测未通过", DetectResult.PASS);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The wrapper is built inside the posted runnable, so it is created on the main
                // thread.
                listener.onSplashAdLoad(new SplashAdImpl(splashAd));
            }
        });
    }

    @Override
    public void onSplashAdLoadFail(final AdError adError) {
        GameLog.logErrorWithPrefix("LightGameLog", "fun_ad 网盟广告", "onSplashAdLoadFail() " + adError.code + " " + adError.message);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "开屏广告加载成功回调，检测未通过", DetectResult.FAIL);
        // adError is final so the runnable can read it after this callback returns.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onError(adError.code, adError.message);
            }
        });
    }
}
