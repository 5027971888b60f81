// Stand-in for the ad-mediation SDK's TTAdBannerListener
// (com.bytedance.msdk.api.banner.TTAdBannerListener): events of a shown banner. Written for this
// project.
package com.bytedance.msdk.api.banner;

public interface TTAdBannerListener {
    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onAdOpened();

    void onAdLeftApplication();
}
