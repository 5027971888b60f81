/*
 * Maps MediaPlayer info events onto the TextureViewPlayer's numeric state. It then forwards every
 * event to the player's listener and reports each one as handled.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.SplashLogger;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {
  final TextureViewPlayer player;

  PlayerInfoListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
      player.state = 3;
      SplashLogger.logDebug("onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");

    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
      // Buffering that starts while paused (4) or while already buffering-paused (6) becomes 6.
      // From any other state it becomes 5, which is buffering while playing.
      if (player.state == 4 || player.state == 6) {
        player.state = 6;
        SplashLogger.logDebug("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
      } else {
        player.state = 5;
        SplashLogger.logDebug("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
      }
    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
      // Buffering end restores the state held before buffering: 5 returns to playing (3) and 6
      // returns to paused (4). Any other state is left untouched.
      if (player.state == 5) {
        player.state = 3;
        SplashLogger.logDebug("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
      }

      if (player.state == 6) {
        player.state = 4;
        SplashLogger.logDebug("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
      }
    } else if (what == 801) {
      SplashLogger.logDebug("视频不能seekTo，为直播视频");
    } else {
      SplashLogger.logDebug("onInfo ——> what：" +
          what);
    }
    if (player.listener != null) {
      player.listener.onInfo(mediaPlayer, what, extra);
    }
    return true;
  }
}
