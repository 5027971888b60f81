/*
 * Runnable that passes a reward item's verify flag, amount and name, in that order, to the video
 * ad's callback. The item is captured at construction and the callback is read at run time.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.reward.RewardItem;

class RewardVerifyTask implements Runnable {
    final RewardedAdListener listener;
    final RewardItem item;

    RewardVerifyTask(RewardedAdListener listener, RewardItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        listener.videoAd.callback.onRewardVerify(item.rewardVerify(), item.getAmount(), item.getRewardName());
    }
}
