/*
 * Wraps a mediation TTRewardAd for the game-facing reward-video interface. destroy and isReady
 * pass straight through, while showing needs a callback set first. showRewardVideoAd moves itself
 * onto the main thread when needed, then shows the ad with a RewardedAdListener that relays each
 * ad event back to this object's callback through posted tasks.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.reward.TTRewardAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import java.util.Objects;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

public class MediationRewardVideoAd implements LGMediationAdRewardVideoAd {
    private TTRewardAd ad;
    /**
     * The posted relay tasks read this field when they run, so replacing it after a show redirects
     * events that arrive later.
     */
    LGMediationAdRewardVideoAd.InteractionCallback callback;

    MediationRewardVideoAd(TTRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void destroy() {
        this.ad.destroy();
    }

    @Override
    public boolean isReady() {
        return this.ad.isReady();
    }

    @Override
    public void setInteractionCallback(LGMediationAdRewardVideoAd.InteractionCallback interactionCallback) {
        this.callback = interactionCallback;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "showRewardVideoAd()");
        // The check comes before the thread test, so a missing callback throws
        // NullPointerException on the caller's thread and nothing is shown.
        Objects.requireNonNull(this.callback, "must set InteractionCallback before showRewardVideoAd");
        // Showing must happen on the main thread; re-dispatch otherwise
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The posted task calls this same method again, which repeats both the callback check
            // and the thread test.
            TaskExecutor.getInstance().post(new ShowRewardVideoTask(this, activity));
            return;
        }
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告展示调用，检测未通过", DetectResult.PASS);
        // Each show gets a fresh RewardedAdListener bound to this object, and ad_show is reported
        // only after this SDK call returns.
        this.ad.showRewardAd(activity, new RewardedAdListener(this));
        EventTracker.report("ad_show", null, "union_reward", -1);
    }
}
