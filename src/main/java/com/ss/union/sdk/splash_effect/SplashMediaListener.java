/*
 * Closes the splash activity when playback completes or fails, unless it was paused; in that case
 * its onResume closes it instead.
 */
package com.ss.union.sdk.splash_effect;

import android.media.MediaPlayer;

class SplashMediaListener extends MediaPlayerListenerAdapter {

    final SplashEffectBaseActivity activity;

    SplashMediaListener(SplashEffectBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!activity.paused) {
            activity.finish();
        }
        super.onCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!activity.paused) {
            activity.finish();
        }
        // Returns the adapter's true, marking the error as handled.
        return super.onError(mp, what, extra);
    }
}
