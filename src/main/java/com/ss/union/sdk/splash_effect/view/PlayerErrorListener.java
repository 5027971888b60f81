/*
 * Reacts to MediaPlayer errors for a TextureViewPlayer by moving it to state -1 (logged as error)
 * and passing both codes on to its listener.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.SplashLogger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
  final TextureViewPlayer player;

  PlayerErrorListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    // When either code is -38 or Integer.MIN_VALUE, the state is left as it was, but the event is
    // still logged and forwarded.
    if (what != -38 && what != Integer.MIN_VALUE && extra != -38 && extra != Integer.MIN_VALUE) {
      player.state = -1;
    }

    SplashLogger.logDebug("onError ——> STATE_ERROR ———— what：" +
        what +
        ", extra: " +
        extra);

    if (player.listener != null) {
      player.listener.onError(mediaPlayer, what, extra);
    }
    // Returning true marks the error as handled, so MediaPlayer does not also call the completion
    // listener.
    return true;
  }
}
