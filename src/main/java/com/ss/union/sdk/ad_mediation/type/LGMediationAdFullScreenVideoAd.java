/*
 * Contract for a loaded full-screen video: attach a callback, show it, ask whether it is ready,
 * and destroy it.
 */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

/**
 * A loaded full-screen video. The callback must be set before showFullScreenVideoAd.
 */
public interface LGMediationAdFullScreenVideoAd {

    void setInteractionCallback(InteractionCallback callback);

    void showFullScreenVideoAd(Activity activity);

    /**
     * Lets the caller test whether the ad can be shown before calling showFullScreenVideoAd.
     */
    boolean isReady();

    void destroy();

    interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }
}
