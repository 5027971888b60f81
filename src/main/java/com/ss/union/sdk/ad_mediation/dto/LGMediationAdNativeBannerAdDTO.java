package com.ss.union.sdk.ad_mediation.dto;

/**
 * Banner request. AdSlots passes expectedImageSize through DisplayUtils.convertSize for the
 * slot; BannerAdImpl sizes the banner's container with it as given.
 */
public class LGMediationAdNativeBannerAdDTO extends LGMediationAdBaseConfigAdDTO {

    /**
     * 轮播间隔(秒)，0 表示不轮播
     */
    public int refreshTime;

    /**
     * 是否显示关闭按钮
     */
    public boolean allowShowCloseBtn;
}
