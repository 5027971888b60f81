/*
 * Adapts VideoView errors for VideoViewPlayer. It calls onPlaybackStopped, then returns the
 * MediaPlayerListener's own onError result, so that listener decides whether the error counts as
 * handled.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.MediaPlayerListener;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
  final VideoViewPlayer player;
  final MediaPlayerListener listener;

  VideoErrorListener(
      VideoViewPlayer player, MediaPlayerListener listener) {
    this.player = player;
    this.listener = listener;
  }

  @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    player.onPlaybackStopped();
    return listener.onError(mediaPlayer, what, extra);
  }
}
