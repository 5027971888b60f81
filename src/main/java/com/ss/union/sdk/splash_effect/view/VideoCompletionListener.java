/*
 * Adapts VideoView completion for VideoViewPlayer. It calls the player's onPlaybackStopped and
 * then the MediaPlayerListener given at construction. That listener must be non-null because it is
 * called without a check.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.MediaPlayerListener;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final VideoViewPlayer player;
  final MediaPlayerListener listener;

  VideoCompletionListener(
      VideoViewPlayer player, MediaPlayerListener listener) {
    this.player = player;
    this.listener = listener;
  }

  @Override public void onCompletion(MediaPlayer mediaPlayer) {
    player.onPlaybackStopped();
    listener.onCompletion(mediaPlayer);
  }
}
