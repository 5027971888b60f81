/*
 * Loads banner, full-screen video, reward video and splash ads through the mediation SDK. Each
 * loader returns error -204 when SdkManager is not initialized. Otherwise it calls
 * CpsManager.tryReplace on the DTO, saves the slot id for detection, builds an AdSlot through
 * AdSlots, creates the SDK ad object and starts the load with a listener class that receives the
 * result. Only banner loading moves itself onto the main looper; the others run on the caller's
 * thread. A single shared instance comes from getInstance().
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.banner.TTBannerView;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.ss.union.cps.CpsManager;
import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.slot.AdSlots;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * 统一广告管理类，用于管理穿山甲统一广告的加载器.
 */
public class UnifyAdManager implements LGMediationAdService {

    private static final String TAG = "LGUnifyAdManagerImpl";
    private static UnifyAdManager instance;

    /**
     * The outer null test skips the lock once the instance exists; the inner one keeps two threads
     * that both saw null from each creating an instance.
     */
    public static UnifyAdManager getInstance() {
        if (instance == null) {
            synchronized (UnifyAdManager.class) {
                if (instance == null) {
                    instance = new UnifyAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO nativeBannerAdDTO, final MediationBannerAdListener listener) {
        // Reads expectedImageSize before any check, so the DTO and its size must be non-null even
        // when the call will be posted again.
        CommonLogger.log(TAG, "loadBannerAd " + nativeBannerAdDTO.expectedImageSize.width + " " + nativeBannerAdDTO.expectedImageSize.height);

        // Off the main looper the whole load is posted as a BannerLoadTask and this call returns;
        // the init check runs only in the later call.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CommonLogger.log(TAG, "loadBannerAd switch main thread");
            TaskExecutor.getInstance().post(new BannerLoadTask(this, activity, nativeBannerAdDTO, listener));
            return;
        }

        if (!SdkManager.isInitialized()) {
            CommonLogger.log(TAG, "loadBannerAd sdk not init success");
            listener.onError(-204, "SDK还未初始化完成");
            return;
        }

        // Called before codeID and the other DTO fields are read below, so everything after uses
        // the values as they stand after this call.
        CpsManager.getInstance().tryReplace(nativeBannerAdDTO);
        
        DetectionFacade.getParamStore().saveParam("穿山甲banner广告位id", nativeBannerAdDTO.codeID);

        AdSlot bannerSlot = AdSlots.createBannerSlot(nativeBannerAdDTO);

        final TTBannerView banner = new TTBannerView(activity, nativeBannerAdDTO.codeID);

        banner.setRefreshTime(nativeBannerAdDTO.refreshTime);
        banner.setAllowShowCloseBtn(nativeBannerAdDTO.allowShowCloseBtn);

        // The load listener is given the caller's listener, this TTBannerView and the DTO.
        banner.loadAd(bannerSlot, new BannerLoadListener(this, listener, banner, nativeBannerAdDTO));
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO fullScreenVideoAdDTO, final MediationFullScreenVideoAdListener listener) {

        // Unlike the other loaders, a null listener is tolerated here; the detection entry is
        // recorded as FAIL either way.
        if (!SdkManager.isInitialized()) {
            if (listener != null) {
                listener.onError(-204, "SDK还未初始化完成");
            }
            DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告加载，检测未通过", DetectResult.FAIL);
            return;
        }

        CpsManager.getInstance().tryReplace(fullScreenVideoAdDTO);
        
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "全屏视频广告加载，检测未通过", DetectResult.PASS);

        AdSlot fullScreenVideoSlot = AdSlots.createFullScreenSlot(fullScreenVideoAdDTO);
        final String adCodeId = fullScreenVideoAdDTO.codeID;

        DetectionFacade.getParamStore().saveParam("聚合全屏视频广告位id", adCodeId);

        // init_code_id is reported before the load starts and ad_load right after loadFullAd is
        // called, both with the slot id and the union_full label.
        EventTracker.report("init_code_id", adCodeId, "union_full", -1);

        final TTFullVideoAd ad = new TTFullVideoAd(activity, adCodeId);
        ad.loadFullAd(fullScreenVideoSlot, new FullScreenVideoLoader(this, listener, adCodeId, ad));

        EventTracker.report("ad_load", adCodeId, "union_full", -1);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO rewardVideoAdDTO, final MediationRewardVideoAdListener listener) {
        if (!SdkManager.isInitialized()) {
            // Here the listener must be non-null, since onError is called without a check.
            listener.onError(-204, "SDK还未初始化完成");
            DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告加载，检测未通过", DetectResult.FAIL);
            return;
        }

        CpsManager.getInstance().tryReplace(rewardVideoAdDTO);
        
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "激励视频广告加载，检测未通过", DetectResult.PASS);

        AdSlot rewardVideoSlot = AdSlots.createRewardSlot(rewardVideoAdDTO);
        final String adCodeId = rewardVideoAdDTO.codeID;
        DetectionFacade.getParamStore().saveParam("聚合激励视频广告位id", adCodeId);

        EventTracker.report("init_code_id", adCodeId, "union_reward", -1);

        final TTRewardAd ad = new TTRewardAd(activity, adCodeId);
        // The reward ad is wrapped before loading, and RewardVideoLoadListener gets the wrapper,
        // not the raw TTRewardAd.
        final MediationRewardVideoAd wrapper = new MediationRewardVideoAd(ad);
        ad.loadRewardAd(rewardVideoSlot, new RewardVideoLoadListener(this, listener, adCodeId, wrapper));

        EventTracker.report("ad_load", adCodeId, "union_reward", -1);
    }

    @Override
    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO splashAdDTO, final MediationSplashAdListener listener) {
        if (!SdkManager.isInitialized()) {
            // No detection entry is recorded on this failure path, unlike the two video loaders.
            listener.onError(-204, "SDK还未初始化完成");
            return;
        }

        CpsManager.getInstance().tryReplace(splashAdDTO);
        
        DetectionFacade.getDetectionService().addParam(ModuleType.AD, "开屏广告加载，检测未通过", DetectResult.PASS);
        DetectionFacade.getParamStore().saveParam("穿山甲开屏广告位id", splashAdDTO.codeID);

        AdSlot splashSlot = AdSlots.createSplashSlot(splashAdDTO);
        TTSplashAd splashAd = new TTSplashAd(activity, splashAdDTO.codeID);

        // Built from the game's app id and defaultAdRitId only when defaultAdRitId is non-empty;
        // otherwise loadAd receives null for it.
        PangleNetworkRequestInfo info = TextUtils.isEmpty(splashAdDTO.defaultAdRitId) ? null :
                new PangleNetworkRequestInfo(GameConfigHolder.getInstance().getAppId(), splashAdDTO.defaultAdRitId);

        splashAd.loadAd(splashSlot, info, new SplashLoadListener(this, listener, splashAd), splashAdDTO.timeOut);
    }
}
