/*
 * Playback callbacks with the same signatures as the android.media.MediaPlayer listener
 * interfaces; an implementation is handed to VideoPlayer.setMediaPlayerListener.
 */
package com.ss.union.sdk.splash_effect;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onCompletion(MediaPlayer mp);
    void onBufferingUpdate(MediaPlayer mp, int percent);
    boolean onInfo(MediaPlayer mp, int what, int extra) ;
    void onPrepared(MediaPlayer mp) ;
    void onVideoSizeChanged(MediaPlayer mp, int width, int height) ;
    void onSeekComplete(MediaPlayer mp) ;
    boolean onError(MediaPlayer mp, int what, int extra) ;
}
