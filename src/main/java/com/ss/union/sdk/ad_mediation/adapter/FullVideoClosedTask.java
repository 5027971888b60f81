/*
 * Runnable posted by FullVideoAdListenerAdapter when the ad closes; it forwards
 * onFullVideoAdClosed to the ad's interactionCallback.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class FullVideoClosedTask implements Runnable {

    final FullVideoAdListenerAdapter listener;

    FullVideoClosedTask(FullVideoAdListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fullScreenAd.interactionCallback.onFullVideoAdClosed();
    }
}
