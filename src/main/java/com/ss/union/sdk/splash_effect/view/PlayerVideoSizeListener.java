/*
 * Passes MediaPlayer video size changes, with the new width and height, straight through to the
 * TextureViewPlayer's listener. Without a listener the event is dropped.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  final TextureViewPlayer player;

  PlayerVideoSizeListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    if (player.listener != null) {
      player.listener.onVideoSizeChanged(mediaPlayer, width, height);
    }
  }
}
