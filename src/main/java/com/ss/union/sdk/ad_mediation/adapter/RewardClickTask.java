/*
 * Runnable that relays a reward-ad click to the video ad's callback, which it reads at run time.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class RewardClickTask implements Runnable {
    final RewardedAdListener listener;

    RewardClickTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onRewardClick();
    }
}
