/*
 * Handles the mediation SDK's full-screen video load result in two stages. First, synchronously,
 * it logs, reports an ad_load_callback event with the code id and "union_full", and records a PASS
 * or FAIL detection result. Then it posts a task to TaskExecutor that answers the game listener.
 * The listener, code id and ad are package fields because those tasks are given this loader.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Load callback of a full-screen video. The report and the detection record are made at once;
 * the caller's listener is answered through FullScreenLoadTask / FullScreenErrorTask on the main
 * thread. "ad_load_callback" passes 1 for a load and 0 for a failure, like "ad_show_callback".
 */
class FullScreenVideoLoader implements TTFullVideoAdLoadCallback {

    final LGMediationAdService.MediationFullScreenVideoAdListener listener;
    final String codeId;
    final TTFullVideoAd ad;

    FullScreenVideoLoader(UnifyAdManager manager, LGMediationAdService.MediationFullScreenVideoAdListener listener, String codeId, TTFullVideoAd ad) {
        this.listener = listener;
        this.codeId = codeId;
        this.ad = ad;
    }

    @Override
    public void onFullVideoAdLoad() {
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "onFullVideoAdLoad()");
        // codeId is the slot id of this request, so reports from different slots stay apart.
        EventTracker.report("ad_load_callback", codeId, "union_full", 1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告加载成功回调，检测未通过", DetectResult.PASS);
        // Reporting and detection happen before the post, so they are recorded even if the posted
        // task never runs.
        TaskExecutor.getInstance().post(new FullScreenLoadTask(this));
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        GameLog.logErrorWithPrefix("LightGameLog", "fun_ad 网盟广告", "onFullVideoLoadFail() " + adError.code + " " + adError.message);
        EventTracker.report("ad_load_callback", codeId, "union_full", 0);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告加载成功回调，检测未通过", DetectResult.FAIL);
        // The AdError goes to the task alongside this loader, because the loader has no field of
        // its own for it.
        TaskExecutor.getInstance().post(new FullScreenErrorTask(this, adError));
    }
}
