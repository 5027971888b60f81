// Stand-in for the ad-mediation SDK's TTRewardedAdListener
// (com.bytedance.msdk.api.reward.TTRewardedAdListener): events of a shown reward video. Written
// for this project.
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();
}
