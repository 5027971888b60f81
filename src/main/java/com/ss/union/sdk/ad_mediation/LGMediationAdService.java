/*
 * Declares the four ad loads and one listener interface per ad kind. Each listener has onError
 * plus one method that hands over the matching loaded-ad type. Every load takes the activity, a
 * DTO subclass with the request settings, and the listener. What the caller receives is an
 * interface from the type package, whose own interaction callback reports show, click and close
 * after loading.
 */
package com.ss.union.sdk.ad_mediation;

import android.app.Activity;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;

/**
 * 聚合广告服务，由 SdkManager.getMediationAdService() 获取。
 * Each load answers its listener once: the loaded ad, or an error code and message (-204 before
 * the SDK finished init). The banner load moves to the main thread first; the other loads answer
 * -204 on the caller's thread.
 */
public interface LGMediationAdService {

    /**
     * Besides the shared settings, the banner DTO adds refreshTime and allowShowCloseBtn.
     */
    void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener);

    void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto, MediationFullScreenVideoAdListener listener);

    void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener);

    /**
     * The splash DTO adds a fallback slot id and a load timeout in milliseconds.
     */
    void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener);

    interface MediationBannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(LGMediationAdBannerAd bannerAd);
    }

    interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd fullScreenVideoAd);
    }

    interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd rewardVideoAd);
    }

    interface MediationSplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(LGMediationAdSplashAd splashAd);
    }
}
