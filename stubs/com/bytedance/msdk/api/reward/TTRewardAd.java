// Stand-in for the ad-mediation SDK's TTRewardAd (com.bytedance.msdk.api.reward.TTRewardAd).
// Plain: a load answers through its callback; showRewardAd shows the stand-in's full-screen video
// (StandInVideoDialog). When the video completes, onVideoComplete and onRewardVerify with the
// slot's reward name and amount follow; a skip earns no reward. An ad shows once.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.StandInVideoDialog;

public class TTRewardAd extends StandInAd {

    private AdSlot slot;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(final AdSlot slot, final TTRewardedAdLoadCallback callback) {
        final AdError error = checkLoad();
        answer(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onRewardVideoLoadFail(error);
                    return;
                }
                TTRewardAd.this.slot = slot;
                loaded = true;
                callback.onRewardVideoAdLoad();
            }
        });
    }

    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        showVideo(activity, "激励视频 " + adUnitId, new StandInVideoDialog.Events() {
            @Override
            public void onShow() {
                listener.onRewardedAdShow();
            }

            @Override
            public void onClick() {
                listener.onRewardClick();
            }

            @Override
            public void onComplete() {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem(true, slot.getRewardAmount(), slot.getRewardName()));
            }

            @Override
            public void onSkip() {
                listener.onSkippedVideo();
            }

            @Override
            public void onClose() {
                listener.onRewardedAdClosed();
            }

            @Override
            public void onError() {
                listener.onVideoError();
            }
        });
    }
}
