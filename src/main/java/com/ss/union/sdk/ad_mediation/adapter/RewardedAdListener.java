/*
 * Receives reward-video events from the mediation SDK for one show call. It relays each event to
 * the callback of the MediationRewardVideoAd it holds, through a task posted to TaskExecutor.
 * Close, show and video-error events also report analytics, and close and show add a PASS
 * detection entry. Click, verify, skip and complete only relay.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

class RewardedAdListener implements TTRewardedAdListener {
    final MediationRewardVideoAd videoAd;

    RewardedAdListener(MediationRewardVideoAd videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void onRewardClick() {
        TaskExecutor.getInstance().post(new RewardClickTask(this));
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        TaskExecutor.getInstance().post(new RewardVerifyTask(this, rewardItem));
    }

    @Override
    public void onRewardedAdClosed() {
        TaskExecutor.getInstance().post(new RewardClosedTask(this));
        // The report comes after the post, so tracking runs on the thread that delivered the
        // event, while the game's callback runs later from the executor.
        EventTracker.report("ad_close", null, "union_reward", -1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告关闭回调，检测未通过", DetectResult.PASS);
    }

    @Override
    public void onRewardedAdShow() {
        TaskExecutor.getInstance().post(new RewardShownTask(this));
        // One event name carries the outcome: 1 here for a successful show, and 0 from
        // onVideoError.
        EventTracker.report("ad_show_callback", null, "union_reward", 1);
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告展示成功回调，检测未通过", DetectResult.PASS);
    }

    @Override
    public void onSkippedVideo() {
        // Skip and complete, like click and verify, add no analytics or detection entry.
        TaskExecutor.getInstance().post(new RewardSkippedVideoTask(this));
    }

    @Override
    public void onVideoComplete() {
        TaskExecutor.getInstance().post(new RewardVideoCompleteTask(this));
    }

    @Override
    public void onVideoError() {
        TaskExecutor.getInstance().post(new RewardVideoErrorTask(this));
        EventTracker.report("ad_show_callback", null, "union_reward", 0);
    }
}
