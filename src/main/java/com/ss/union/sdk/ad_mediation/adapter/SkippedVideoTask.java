/*
 * Runnable posted by FullVideoAdListenerAdapter when the video is skipped; it forwards
 * onSkippedVideo to interactionCallback.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class SkippedVideoTask implements Runnable {

    final FullVideoAdListenerAdapter listener;

    SkippedVideoTask(FullVideoAdListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fullScreenAd.interactionCallback.onSkippedVideo();
    }
}
