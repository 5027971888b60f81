// Stand-in for the ad-mediation SDK's TTRewardedAdLoadCallback
// (com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback): the answer of TTRewardAd.loadRewardAd.
// Written for this project.
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoAdLoad();
}
