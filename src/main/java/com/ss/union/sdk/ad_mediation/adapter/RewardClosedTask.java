/*
 * Runnable that relays the reward ad's close event to the video ad's callback, which it reads when
 * run.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class RewardClosedTask implements Runnable {
    final RewardedAdListener listener;

    RewardClosedTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onRewardedAdClosed();
    }
}
