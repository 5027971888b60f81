/*
 * Runs when VideoView finishes preparing. It stores the supplied MediaPlayer in
 * VideoViewPlayer.mediaPlayer, stops the default PerfTimer with a label, then calls the
 * MediaPlayerListener's onSeekComplete.
 */
package com.ss.union.sdk.splash_effect.view;

import android.media.MediaPlayer;

import com.ss.union.sdk.splash_effect.MediaPlayerListener;
import com.ss.union.sdk.splash_effect.PerfTimer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  final VideoViewPlayer player;
  final MediaPlayerListener listener;

  VideoPreparedListener(
      VideoViewPlayer player, MediaPlayerListener listener) {
    this.player = player;
    this.listener = listener;
  }

  @Override public void onPrepared(MediaPlayer mediaPlayer) {
    player.mediaPlayer = mediaPlayer;
    PerfTimer.getDefault().stop("视频准备好了");
    listener.onSeekComplete(mediaPlayer);
  }
}
