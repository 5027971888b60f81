/*
 * Handles the end of playback for a TextureViewPlayer. It sets state 7 (logged as completed),
 * clears keep-screen-on on the container so the screen may turn off again, and then notifies the
 * player's listener if one is set.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.SplashLogger;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
  final TextureViewPlayer player;

  PlayerCompletionListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public void onCompletion(MediaPlayer mediaPlayer) {
    player.state = 7;
    SplashLogger.logDebug("onCompletion ——> STATE_COMPLETED");
    player.container.setKeepScreenOn(false);
    if (player.listener != null) {
      player.listener.onCompletion(mediaPlayer);
    }
  }
}
