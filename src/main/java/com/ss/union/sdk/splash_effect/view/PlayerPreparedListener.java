/*
 * Runs when asynchronous preparation finishes. It logs the elapsed time, sets state 2 (logged as
 * prepared), calls the player's listener and sets the prepared flag.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.PerfTimer;
import com.ss.union.sdk.splash_effect.SplashLogger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  final TextureViewPlayer player;

  PlayerPreparedListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public void onPrepared(MediaPlayer mediaPlayer) {
    PerfTimer.getDefault().logElapsed("视频解析好了");

    player.state = 2;
    SplashLogger.logDebug("onPrepared ——> STATE_PREPARED");
    if (player.listener != null) {
      player.listener.onSeekComplete(mediaPlayer);
    }
    player.prepared = true;
    // Playback starts here only if the surface already exists. Otherwise SurfaceCallbackListener
    // starts it later, because it checks the prepared flag set just above.
    if (player.surface != null) {
      player.mediaPlayer.setSurface(player.surface);
      player.mediaPlayer.start();
    }
  }
}
