// Stand-in for the ad-mediation SDK's TTFullVideoAdLoadCallback
// (com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback): the answer of
// TTFullVideoAd.loadFullAd. Written for this project.
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoLoadFail(AdError adError);

    void onFullVideoAdLoad();
}
