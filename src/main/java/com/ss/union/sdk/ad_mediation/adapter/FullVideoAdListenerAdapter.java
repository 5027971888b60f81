/*
 * Receives full-screen video events from the mediation SDK and, for each one, posts a small task
 * through TaskExecutor that calls the matching method on the owning ad's interactionCallback,
 * instead of calling it directly. Close and show also record an analytics event and a detection
 * entry at once.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

class FullVideoAdListenerAdapter implements TTFullVideoAdListener {


    /**
     * The posted tasks reach the callback through this field.
     */
    final FullScreenVideoAdImpl fullScreenAd;

    FullVideoAdListenerAdapter(FullScreenVideoAdImpl fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onFullVideoAdClick() {
        TaskExecutor.getInstance().post(new FullVideoClickTask(this));
    }

    @Override
    public void onFullVideoAdClosed() {
        // The close event is reported straight away, while the callback itself runs whenever the
        // posted task does.
        TaskExecutor.getInstance().post(new FullVideoClosedTask(this));
        EventTracker.report("ad_close", null, "union_full", -1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告关闭回调，检测未通过", DetectResult.PASS);
    }

    @Override
    public void onFullVideoAdShow() {
        TaskExecutor.getInstance().post(new FullVideoShowCallbackTask(this));
        EventTracker.report("ad_show_callback", null, "union_full", 1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告展示成功回调，检测未通过", DetectResult.PASS);
    }

    @Override
    public void onSkippedVideo() {
        TaskExecutor.getInstance().post(new SkippedVideoTask(this));
    }

    @Override
    public void onVideoComplete() {
        TaskExecutor.getInstance().post(new VideoCompleteTask(this));
    }

    @Override
    public void onVideoError() {
        TaskExecutor.getInstance().post(new VideoErrorTask(this));
    }
}
