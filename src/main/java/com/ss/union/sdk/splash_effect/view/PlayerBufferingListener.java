/*
 * Receives MediaPlayer buffering progress for a TextureViewPlayer and stores it in the player's
 * bufferPercentage field. It then passes the unmodified percent on to the player's listener when
 * one is set.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.SplashLogger;

class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  final TextureViewPlayer player;
  final int threshold;

   PlayerBufferingListener(TextureViewPlayer player) {
    this.player = player;
    this.threshold = 97;
  }

  @Override public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    player.bufferPercentage = percent;
    // Values above 97 are stored as 100, so 98 becomes 100 while 97 stays 97.
    if (percent > threshold) {
      player.bufferPercentage = 100;
    }

    SplashLogger.logDebug("onBufferingUpdate ——> " + percent);

    if (player.listener != null) {
      player.listener.onBufferingUpdate(mediaPlayer, percent);
    }
  }
}
