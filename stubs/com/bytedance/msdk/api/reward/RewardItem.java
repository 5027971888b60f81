// Stand-in for the ad-mediation SDK's RewardItem (com.bytedance.msdk.api.reward.RewardItem): the
// result of a reward video, from the reward the slot asked for. Written for this project.
package com.bytedance.msdk.api.reward;

public class RewardItem {

    private final boolean verify;
    private final float amount;
    private final String rewardName;

    public RewardItem(boolean verify, float amount, String rewardName) {
        this.verify = verify;
        this.amount = amount;
        this.rewardName = rewardName;
    }

    public boolean rewardVerify() {
        return verify;
    }

    public float getAmount() {
        return amount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
