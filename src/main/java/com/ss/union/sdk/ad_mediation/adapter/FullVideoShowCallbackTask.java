/*
 * Runnable posted by FullVideoAdListenerAdapter when the ad shows; it forwards onFullVideoAdShow
 * to the ad's interactionCallback.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class FullVideoShowCallbackTask implements Runnable {

    final FullVideoAdListenerAdapter listener;

    FullVideoShowCallbackTask(FullVideoAdListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fullScreenAd.interactionCallback.onFullVideoAdShow();
    }
}
