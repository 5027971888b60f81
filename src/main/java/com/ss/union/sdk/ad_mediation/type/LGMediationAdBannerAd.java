/*
 * The loaded-banner contract offers two ways to place the banner, one to take it down, and a
 * callback for its interaction events.
 */
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A loaded banner. Show it in an activity's content view at the given margins, or in a parent;
 * remove takes it down and destroys it.
 */
public interface LGMediationAdBannerAd {

    void show(Activity activity, int leftMargin, int topMargin);

    void show(ViewGroup parent);

    void remove();

    void setInteractionCallback(InteractionCallback callback);

    /**
     * Five notifications for the banner's life after loading; none of them carries arguments.
     */
    interface InteractionCallback {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onAdOpened();

        void onAdLeftApplication();
    }
}
