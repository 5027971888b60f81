/*
 * Handles MediaPlayer seek-complete events for a TextureViewPlayer by calling its listener's
 * onPrepared, or does nothing when no listener is set.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

class PlayerSeekListener implements MediaPlayer.OnSeekCompleteListener {
  final TextureViewPlayer player;

  PlayerSeekListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public void onSeekComplete(MediaPlayer mediaPlayer) {
    if (player.listener != null) {
      player.listener.onPrepared(mediaPlayer);
    }
  }
}
