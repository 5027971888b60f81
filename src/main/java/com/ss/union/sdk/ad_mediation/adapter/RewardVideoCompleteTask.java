/*
 * The callback is looked up through the listener's ad at run time rather than when the task is
 * made, and it must not be null then.
 */
package com.ss.union.sdk.ad_mediation.adapter;

/**
 * Forwards video completion to the callback held by the listener's ad, read when the task runs.
 */
class RewardVideoCompleteTask implements Runnable {
    final RewardedAdListener listener;

    RewardVideoCompleteTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onVideoComplete();
    }
}
