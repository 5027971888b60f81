/*
 * Bridges the mediation SDK's banner load callback to the game's MediationBannerAdListener. Both
 * outcomes log first and then post to TaskExecutor, so the game listener runs later on the main
 * thread. The banner view and DTO kept from the request are wrapped into a BannerAdImpl only when
 * the load succeeds.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerView;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Answers a banner load on the main thread: a new BannerAdImpl around the loaded view and the
 * request's DTO, or the SDK's error code and message.
 */
class BannerLoadListener implements TTAdBannerLoadCallBack {

    final LGMediationAdService.MediationBannerAdListener listener;
    final TTBannerView banner;
    final LGMediationAdNativeBannerAdDTO dto;

    BannerLoadListener(UnifyAdManager manager, LGMediationAdService.MediationBannerAdListener listener, TTBannerView banner, LGMediationAdNativeBannerAdDTO dto) {
        this.listener = listener;
        this.banner = banner;
        this.dto = dto;
    }

    @Override
    public void onAdFailedToLoad(final AdError adError) {
        CommonLogger.log("LGUnifyAdManagerImpl", "loadBannerAd onAdFailedToLoad " + adError.code + " " + adError.message);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // adError is final so this runnable can still read its code and message after the
                // callback has returned.
                listener.onError(adError.code, adError.message);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        CommonLogger.log("LGUnifyAdManagerImpl", "loadBannerAd onAdLoaded");
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Each success gets a fresh wrapper, built inside the posted task and so created
                // on the main thread.
                listener.onBannerAdLoad(new BannerAdImpl(banner, dto));
            }
        });
    }
}
