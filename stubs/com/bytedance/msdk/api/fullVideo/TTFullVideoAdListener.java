// Stand-in for the ad-mediation SDK's TTFullVideoAdListener
// (com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener): events of a shown full-screen video.
// Written for this project.
package com.bytedance.msdk.api.fullVideo;

public interface TTFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
