/*
 * Holds the four arguments of a banner load unchanged, so the repeated call sees exactly what the
 * first call got. The task itself checks nothing before calling, so the activity may have finished
 * in the meantime.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;

import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

/**
 * Posted by loadBannerAd when it is called off the main thread. It calls loadBannerAd again with
 * the same arguments.
 */
class BannerLoadTask implements Runnable {

    final UnifyAdManager manager;
    final Activity activity;
    final LGMediationAdNativeBannerAdDTO dto;
    final LGMediationAdService.MediationBannerAdListener listener;

    BannerLoadTask(UnifyAdManager manager, Activity activity, LGMediationAdNativeBannerAdDTO dto, LGMediationAdService.MediationBannerAdListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.loadBannerAd(activity, dto, listener);
    }
}
