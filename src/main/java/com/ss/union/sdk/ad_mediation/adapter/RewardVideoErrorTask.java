/*
 * Reads the callback from the listener's ad when run; the callback has to be set by then, or the
 * call fails.
 */
package com.ss.union.sdk.ad_mediation.adapter;

/**
 * Forwards a video error to the callback held by the listener's ad; no error detail is passed on.
 */
class RewardVideoErrorTask implements Runnable {
    final RewardedAdListener listener;

    RewardVideoErrorTask(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onVideoError();
    }
}
