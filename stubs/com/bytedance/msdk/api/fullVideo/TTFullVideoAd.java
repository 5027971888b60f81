// Stand-in for the ad-mediation SDK's TTFullVideoAd (com.bytedance.msdk.api.fullVideo.TTFullVideoAd).
// Plain: a load answers through its callback; showFullAd shows the stand-in's full-screen video
// (StandInVideoDialog) and relays show, click, complete, skip, error and close. An ad shows once.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.StandInVideoDialog;

public class TTFullVideoAd extends StandInAd {

    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * This stub ignores the slot and fetches nothing, unlike the SDK, which requests a full-screen
     * video ad over the network using the slot's settings.
     */
    public void loadFullAd(AdSlot slot, final TTFullVideoAdLoadCallback callback) {
        final AdError error = checkLoad();
        answer(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onFullVideoLoadFail(error);
                    return;
                }
                loaded = true;
                callback.onFullVideoAdLoad();
            }
        });
    }

    public void showFullAd(Activity activity, final TTFullVideoAdListener listener) {
        showVideo(activity, "全屏视频 " + adUnitId, new StandInVideoDialog.Events() {
            @Override
            public void onShow() {
                listener.onFullVideoAdShow();
            }

            @Override
            public void onClick() {
                listener.onFullVideoAdClick();
            }

            @Override
            public void onComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onSkip() {
                listener.onSkippedVideo();
            }

            @Override
            public void onClose() {
                listener.onFullVideoAdClosed();
            }

            @Override
            public void onError() {
                listener.onVideoError();
            }
        });
    }
}
