/*
 * Contract for a loaded reward video, shaped like the full-screen one plus onRewardVerify, which
 * reports whether the reward counts together with its amount and name.
 */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

/**
 * A loaded reward video. The callback must be set before showRewardVideoAd.
 */
public interface LGMediationAdRewardVideoAd {

    void setInteractionCallback(InteractionCallback callback);

    void showRewardVideoAd(Activity activity);

    boolean isReady();

    void destroy();

    /**
     * The reward amount comes back as a float, although the request's rewardAmount is an int.
     */
    interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        /**
         * @param rewardVerify 奖励是否有效
         * @param rewardAmount 奖励数量
         * @param rewardName   奖励名称
         */
        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);
    }
}
