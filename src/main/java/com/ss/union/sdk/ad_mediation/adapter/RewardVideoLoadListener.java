/*
 * Mirrors the full-screen loader for reward videos. On either outcome it logs, reports
 * ad_load_callback with the code id, "union_reward" and 1 or 0, and records a detection result at
 * once, then posts the game listener's answer to TaskExecutor. Unlike the banner and splash
 * listeners, success hands over the MediationRewardVideoAd created before the load started, not a
 * new wrapper.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Load callback of a reward video. The report and the detection record are made at once; the
 * caller's listener gets the wrapper made before the load, or the error, on the main thread.
 */
class RewardVideoLoadListener implements TTRewardedAdLoadCallback {

    final LGMediationAdService.MediationRewardVideoAdListener listener;
    final String codeId;
    /**
     * The game receives this same instance on every success this listener reports.
     */
    final MediationRewardVideoAd videoAd;

    RewardVideoLoadListener(UnifyAdManager manager, LGMediationAdService.MediationRewardVideoAdListener listener, String codeId, MediationRewardVideoAd videoAd) {
        this.listener = listener;
        this.codeId = codeId;
        this.videoAd = videoAd;
    }

    @Override
    public void onRewardVideoAdLoad() {
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "onRewardVideoAdLoad()");
        // 1 marks a successful load in the report; the failure path below sends 0.
        EventTracker.report("ad_load_callback", codeId, "union_reward", 1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告加载成功回调，检测未通过", DetectResult.PASS);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Posted, so the game sees the result on the main thread whatever thread the SDK
                // called back on.
                listener.onRewardVideoAdLoad(videoAd);
            }
        });
    }

    @Override
    public void onRewardVideoLoadFail(final AdError adError) {
        GameLog.logErrorWithPrefix("LightGameLog", "fun_ad 网盟广告", "onRewardVideoLoadFail() " + adError.code + " " + adError.message);
        EventTracker.report("ad_load_callback", codeId, "union_reward", 0);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告加载成功回调，检测未通过", DetectResult.FAIL);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onError(adError.code, adError.message);
            }
        });
    }
}
