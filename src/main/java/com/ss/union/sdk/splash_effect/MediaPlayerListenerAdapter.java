/*
 * Do-nothing base for MediaPlayerListener, so a subclass overrides only the callbacks it needs, as
 * SplashMediaListener does.
 */
package com.ss.union.sdk.splash_effect;

import android.media.MediaPlayer;

public class MediaPlayerListenerAdapter implements MediaPlayerListener{
    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Errors are reported as handled, and SplashMediaListener passes this true on unchanged.
        return true;
    }
}
