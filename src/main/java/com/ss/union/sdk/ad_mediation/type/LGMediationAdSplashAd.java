/*
 * Contract for a loaded splash ad: a callback for click, show, skip and dismiss, plus a show call
 * and destroy.
 */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

/**
 * A loaded splash ad, shown in its own window over the activity. onAdDismiss comes once, after a
 * skip, the end of the countdown or destroy.
 */
public interface LGMediationAdSplashAd {

    void setInteractionCallback(InteractionCallback callback);

    void showAd(Activity activity);

    void destroy();

    interface InteractionCallback {
        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onAdDismiss();
    }
}
