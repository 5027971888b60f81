/*
 * Plain mutable holder of the settings every ad request needs, with three nested types: an image
 * size pair, the ad style enum and the video options. The fields are public and read directly, so
 * they must be filled before the load is called; nothing here checks them.
 */
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

import com.bytedance.msdk.api.GDTExtraOption;

/**
 * Settings shared by every ad request. AdSlots reads context, codeID, expectedImageSize, type,
 * supDeepLink, videoPlayOrientation and videoOption; CpsManager may replace codeID before the
 * load.
 */
public class LGMediationAdBaseConfigAdDTO {

    public Context context;

    /**
     * 广告位id
     */
    public String codeID;

    /**
     * 期望的广告尺寸，必须设置
     */
    public ExpectedImageSize expectedImageSize;

    /**
     * 广告样式，必须设置(banner 固定为模板广告)
     */
    public Type type;

    /**
     * 是否支持deepLink
     */
    public boolean supDeepLink;

    /**
     * 2 横屏；其它值都按竖屏处理
     */
    public int videoPlayOrientation;

    /**
     * 可为空，为空时不设置视频选项
     */
    public VideoOption videoOption;

    /**
     * Width and height are public and mutable, and no units are converted here.
     */
    public static class ExpectedImageSize {
        public int width;
        public int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * getType returns the int each constant was built with: 1 for TYPE_EXPRESS_AD, the only style.
     */
    public enum Type {
        /**
         * 模板广告
         */
        TYPE_EXPRESS_AD(1);

        private final int type;

        Type(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The three values are fixed in the constructor and only read through getters afterwards.
     */
    public static class VideoOption {
        private boolean muted;
        /**
         * The volume is passed through as given, with no range enforced here.
         */
        private float adMobAppVolume;
        private GDTExtraOption gdtExtraOption;

        public VideoOption(boolean muted, float adMobAppVolume, GDTExtraOption gdtExtraOption) {
            this.muted = muted;
            this.adMobAppVolume = adMobAppVolume;
            this.gdtExtraOption = gdtExtraOption;
        }

        public boolean isMuted() {
            return muted;
        }

        public float getAdMobAppVolume() {
            return adMobAppVolume;
        }

        public GDTExtraOption getGDTExtraOption() {
            return gdtExtraOption;
        }
    }
}
