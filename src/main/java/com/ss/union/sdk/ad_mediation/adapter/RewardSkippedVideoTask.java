/*
 * Reads videoAd.callback only when the task runs, so a callback set after the event was queued
 * still gets it; that callback must be non-null by then.
 */
package com.ss.union.sdk.ad_mediation.adapter;

/**
 * Forwards the skip event to the callback held by the listener's ad, read when the task runs.
 */
class RewardSkippedVideoTask implements Runnable {
    final RewardedAdListener listener;

    RewardSkippedVideoTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onSkippedVideo();
    }
}
