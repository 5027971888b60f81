package com.ss.union.sdk.ad_mediation.adapter;

/**
 * Forwards the skip event to the callback held by the listener's ad, read when the task runs.
 */
class SkippedVideoTask2 implements Runnable {
    final RewardedAdListener listener;

    SkippedVideoTask2(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onSkippedVideo();
    }
}
