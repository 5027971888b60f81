/*
 * Adds the reward request's user id, reward name, amount and extra data to the shared ad settings.
 */
package com.ss.union.sdk.ad_mediation.dto;

/**
 * Reward video request. The reward fields are copied into the slot as given.
 */
public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {

    public String userID;

    /**
     * 奖励名称
     */
    public String rewardName;

    /**
     * 奖励数量
     */
    public int rewardAmount;

    /**
     * 透传给服务端验证的额外数据
     */
    public String mediaExtra;
}
