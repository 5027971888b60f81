/*
 * Runnable that relays the reward ad's shown event to the video ad's callback, which it reads when
 * run.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class RewardShownTask implements Runnable {
    final RewardedAdListener listener;

    RewardShownTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onRewardedAdShow();
    }
}
