// Stand-in for the ad-mediation SDK's TTAdBannerLoadCallBack
// (com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack): the answer of TTBannerView.loadAd.
// Written for this project.
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerLoadCallBack {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
