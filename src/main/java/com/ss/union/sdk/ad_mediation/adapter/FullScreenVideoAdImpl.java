/*
 * Wraps a mediation TTFullVideoAd as an LGMediationAdFullScreenVideoAd, passing destroy and
 * isReady straight through. A callback must be set before showing; the show then runs on the main
 * looper and installs a FullVideoAdListenerAdapter that relays ad events to interactionCallback.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

import java.util.Objects;

/**
 * 封装穿山甲全屏视频广告，用于屏蔽实现类
 */
public class FullScreenVideoAdImpl implements LGMediationAdFullScreenVideoAd {
    private TTFullVideoAd fullVideoAd;

    /**
     * Package-visible so the event tasks can read it when they run.
     */
    InteractionCallback interactionCallback;

    FullScreenVideoAdImpl(TTFullVideoAd fullVideoAd) {
        this.fullVideoAd = fullVideoAd;
    }

    @Override
    public void destroy() {
        fullVideoAd.destroy();
    }

    @Override
    public boolean isReady() {
        return fullVideoAd.isReady();
    }

    @Override
    public void setInteractionCallback(InteractionCallback callback) {
        this.interactionCallback = callback;
    }

    @Override
    public void showFullScreenVideoAd(final Activity activity) {
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "showFullScreenVideoAd()");

        // Checked before the thread switch, so a missing callback throws in the caller's thread
        // rather than inside a posted task.
        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before call show");
        if (Looper.getMainLooper() != Looper.myLooper()) {
            TaskExecutor.getInstance().post(new FullScreenShowTask( this, activity));
            return;
        }
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告展示调用，检测未通过", DetectResult.PASS);
        fullVideoAd.showFullAd(activity, new FullVideoAdListenerAdapter(this));
        // Reported as soon as showFullAd returns, without waiting for the ad's own show event.
        EventTracker.report("ad_show", null, "union_full", -1);
    }
}
