/*
 * Connects the TextureView's SurfaceTexture to the TextureViewPlayer's MediaPlayer. The first
 * texture is kept in the player, and a Surface is built from it only once. Playback starts here if
 * preparation already finished, mirroring PlayerPreparedListener, which starts when the surface
 * already exists.
 */
package com.ss.union.sdk.splash_effect.view;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

import com.ss.union.sdk.splash_effect.PerfTimer;

class SurfaceCallbackListener implements TextureView.SurfaceTextureListener {
  final TextureViewPlayer player;

  SurfaceCallbackListener(TextureViewPlayer player) {
    this.player = player;
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    // On later availability callbacks, the stored texture is put back on the view (API 16 and up)
    // so the Surface already built from it stays usable.
    if (player.surfaceTexture == null) {
      player.surfaceTexture = surfaceTexture;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      player.textureView.setSurfaceTexture(player.surfaceTexture);
    }

    if (player.surface == null) {
      player.surface = new Surface(player.surfaceTexture);
    }
    PerfTimer.getDefault().logElapsed("获取画布");
    if (player.mediaPlayer != null && player.prepared) {
      player.mediaPlayer.setSurface(player.surface);
      player.mediaPlayer.start();
    }
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning false while the player holds the texture keeps TextureView from releasing it; the
    // player's release() frees it instead.
    return (player.surfaceTexture == null);
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

  }
}
