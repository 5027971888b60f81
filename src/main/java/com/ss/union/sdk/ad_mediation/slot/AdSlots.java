/*
 * Builds mediation AdSlot requests from the four ad DTO kinds, with each static method checking
 * its DTO and then configuring an AdSlot.Builder. Each method rejects a null DTO, a null context
 * or an empty codeID with IllegalArgumentException. The checks run in that order, so later checks
 * never dereference a null DTO. Each method maps videoPlayOrientation to 2 or 1 the same way. The
 * methods differ in what else they copy: full-screen and reward add optional video options and a
 * log line, reward adds reward details, banner fixes its style and converts sizes, and splash adds
 * only size and style.
 */
package com.ss.union.sdk.ad_mediation.slot;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.ss.union.gamecommon.util.DisplayUtils;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.debug.GameLog;

public class AdSlots {
    /**
     * Full-screen slot: deep link, orientation, image size and style come from the DTO, and video
     * options are added only when the DTO carries them.
     */
    public static AdSlot createFullScreenSlot(LGMediationAdFullScreenVideoAdDTO dto) {
        if (dto == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO can't be null, please init it");
        if (dto.context == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.context can't be null, please init it");
        // TextUtils.isEmpty treats null and an empty string alike, so either one fails here.
        if (TextUtils.isEmpty(dto.codeID))
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.codeID can't be empty");
        // Orientation stays 2 only when videoPlayOrientation is exactly 2; any other value, for
        // example 0 or 1, yields 1.
        int orientation = 2;
        AdSlot.Builder builder = (new AdSlot.Builder())
            .setSupportDeepLink(dto.supDeepLink);
        if (dto.videoPlayOrientation != 2)
            orientation = 1;
        builder = builder.setOrientation(orientation);
        LGMediationAdBaseConfigAdDTO.ExpectedImageSize expectedImageSize = dto.expectedImageSize;
        // expectedImageSize is not checked above, so a null size throws NullPointerException here
        // rather than IllegalArgumentException. Width and height are passed unconverted.
        builder = builder.setImageAdSize(expectedImageSize.width, expectedImageSize.height);
        // dto.type must also be non-null, because its getType value sets the ad style.
        builder.setAdStyleType(dto.type.getType());
        // Without a videoOption, no TTVideoOption is set and the builder keeps its own default.
        // With one, the GDT extra option, AdMob volume and mute flag are copied into a new
        // TTVideoOption.
        if (dto.videoOption != null) {
            TTVideoOption videoOption = (new TTVideoOption.Builder())
                .setGDTExtraOption(dto.videoOption.getGDTExtraOption())
                .setAdmobAppVolume(dto.videoOption.getAdMobAppVolume()).setMuted(dto.videoOption.isMuted()).build();
            builder.setTTVideoOption(videoOption);
        } 
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "codeID:" + dto.codeID + ",height:" + dto.expectedImageSize.height + ",width:" + dto.expectedImageSize.width);
        return builder.build();
    }
    
    /**
     * Reward slot: the same checks and base settings as the full-screen slot, plus reward-specific
     * fields and the same optional video options and log line.
     */
    public static AdSlot createRewardSlot(LGMediationAdRewardVideoAdDTO dto) {
        if (dto == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO can't be null, please init it");
        if (dto.context == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.context can't be null, please init it");
        if (TextUtils.isEmpty(dto.codeID))
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.codeID can't be empty");
        int orientation = 2;
        AdSlot.Builder builder = (new AdSlot.Builder())
            .setSupportDeepLink(dto.supDeepLink);
        if (dto.videoPlayOrientation != 2)
            orientation = 1;
        builder = builder.setOrientation(orientation);
        LGMediationAdBaseConfigAdDTO.ExpectedImageSize expectedImageSize = dto.expectedImageSize;
        builder = builder.setImageAdSize(expectedImageSize.width, expectedImageSize.height);
        builder.setAdStyleType(dto.type.getType());
        // The user ID, reward name, reward amount and media extra are passed through unchecked, so
        // null or zero values reach the builder as given.
        builder.setUserID(dto.userID);
        builder.setRewardName(dto.rewardName);
        builder.setRewardAmount(dto.rewardAmount);
        builder.setMediaExtra(dto.mediaExtra);
        if (dto.videoOption != null) {
            TTVideoOption videoOption = (new TTVideoOption.Builder())
                .setGDTExtraOption(dto.videoOption.getGDTExtraOption())
                .setAdmobAppVolume(dto.videoOption.getAdMobAppVolume()).setMuted(dto.videoOption.isMuted()).build();
            builder.setTTVideoOption(videoOption);
        } 
        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "codeID:" + dto.codeID + ",height:" + dto.expectedImageSize.height + ",width:" + dto.expectedImageSize.width);
        return builder.build();
    }
    
    /**
     * Banner slot ignores dto.type, expectedImageSize's raw values and any video option. Its style
     * is always the express type, and width and height first go through DisplayUtils.convertSize
     * with the DTO's context, unlike the other slots, which pass sizes unchanged.
     */
    public static AdSlot createBannerSlot(LGMediationAdNativeBannerAdDTO dto) {
        if (dto == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO can't be null, please init it");
        if (dto.context == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.context can't be null, please init it");
        if (TextUtils.isEmpty(dto.codeID))
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.codeID can't be empty");
        int orientation = 2;
        AdSlot.Builder builder = (new AdSlot.Builder())
            .setSupportDeepLink(dto.supDeepLink);
        if (dto.videoPlayOrientation != 2)
            orientation = 1;
        return builder.setOrientation(orientation)
            .setAdStyleType(LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD.getType())
            .setImageAdSize(DisplayUtils.convertSize(dto.context, dto.expectedImageSize.width), DisplayUtils.convertSize(dto.context, dto.expectedImageSize.height))
            .setBannerSize(6).build();
    }
    
    /**
     * Splash slot keeps only the checks, deep link, orientation, raw image size and style. It sets
     * no video option or reward fields and writes no log line.
     */
    public static AdSlot createSplashSlot(LGMediationAdSplashAdDTO dto) {
        if (dto == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO can't be null, please init it");
        if (dto.context == null)
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.context can't be null, please init it");
        if (TextUtils.isEmpty(dto.codeID))
            throw new IllegalArgumentException("UnifyBaseConfigAdDTO.codeID can't be empty");
        int orientation = 2;
        AdSlot.Builder builder = (new AdSlot.Builder())
            .setSupportDeepLink(dto.supDeepLink);
        if (dto.videoPlayOrientation != 2)
            orientation = 1;
        builder = builder.setOrientation(orientation);
        LGMediationAdBaseConfigAdDTO.ExpectedImageSize expectedImageSize = dto.expectedImageSize;
        // As in the other builders, a null expectedImageSize or type throws NullPointerException
        // here instead of failing the earlier argument checks.
        return builder.setImageAdSize(expectedImageSize.width, expectedImageSize.height)
            .setAdStyleType(dto.type.getType()).build();
    }
}
