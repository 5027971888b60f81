package com.ss.union.sdk.ad_mediation.dto;

/**
 * Splash request. defaultAdRitId is the fallback slot id, used only when non-empty; CpsManager
 * replaces it too when it has its own mapping.
 */
public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {

    /**
     * 兜底广告位id
     */
    public String defaultAdRitId;

    /**
     * 加载超时时间(毫秒)
     */
    public int timeOut;
}
