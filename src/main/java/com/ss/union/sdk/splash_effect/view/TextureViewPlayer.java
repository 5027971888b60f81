/*
 * FrameLayout video player that plays through a MediaPlayer rendered onto a SimpleTextureView
 * inside a black container. start() works only from state 0: it creates the player, attaches the
 * view, takes transient audio focus, registers the seven Player*Listener adapters, sets the data
 * source and begins async preparation. Those adapters and SurfaceCallbackListener share this
 * class's package-private fields (state, prepared, surface, surfaceTexture, bufferPercentage) and
 * forward events to listener. Playback begins when both preparation and the surface are ready,
 * whichever comes last. Detaching from the window runs reset, which releases everything and
 * returns to state 0.
 */
package com.ss.union.sdk.splash_effect.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.splash_effect.MediaPlayerListener;
import com.ss.union.sdk.splash_effect.SplashLogger;
import com.ss.union.sdk.splash_effect.VideoPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TextureViewPlayer extends FrameLayout implements VideoPlayer {
  MediaPlayer mediaPlayer;
  FrameLayout container;
  SimpleTextureView textureView;
  Surface surface;
  /**
   * Set by PlayerPreparedListener when preparation ends; SurfaceCallbackListener reads it to
   * decide whether it may start playback.
   */
  boolean prepared;
  /**
   * Last buffering percent reported by PlayerBufferingListener, where values above 97 are stored
   * as 100.
   */
  int bufferPercentage;
  /**
   * Kept across surface callbacks so a re-shown TextureView reuses the same texture; release()
   * frees and clears it.
   */
  SurfaceTexture surfaceTexture;
  /**
   * Receives forwarded callbacks from the Player*Listener classes. It may be null, and each of
   * those classes checks for that.
   */
  MediaPlayerListener listener;
  private int idleState = 1001;
  private String assetName;
  private String uri;
  private Map<String, String> headers;
  private Context context;
  /**
   * Non-null only between requestAudioFocus and the next pause or release, which also limits when
   * setVolume has any effect.
   */
  private AudioManager audioManager;
  private AudioFocusRequest focusRequest;

  public TextureViewPlayer(Context context) {
    this(context, null);
  }

  public TextureViewPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextureViewPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    createContainer();
  }

  /**
   * The black container fills this layout and holds the texture view, so the space left beside an
   * aspect-corrected video shows black.
   */
  private void createContainer() {
    container = new FrameLayout(context);
    container.setBackgroundColor(Color.BLACK);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    addView(container, params);
  }

  private void createMediaPlayer() {
    // An existing player is reused. A new one routes audio to the music stream, the same stream
    // that requestAudioFocus and setVolume use.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
  }

  private void requestAudioFocus() {
    // Focus is requested at most once, until abandonAudioFocus clears audioManager again.
    if (audioManager != null) {
      return;
    }
    audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return;
    }
    // Below API 26 the stream-based call is used. From API 26 an AudioFocusRequest is built and
    // stored so that the same object can be abandoned later.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      int res = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
      GameLog.logInfo("VideoPlayer", "request audio result ==" + res);
    } else {
      focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
      int res = audioManager.requestAudioFocus(focusRequest);
      GameLog.logInfo("VideoPlayer", ">= O request audio result ==" + res);
    }
  }

  private void abandonAudioFocus() {
    if (audioManager != null) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        audioManager.abandonAudioFocus(null);
      } else {
        if (focusRequest != null) {
          audioManager.abandonAudioFocusRequest(focusRequest);
        }
      }
      audioManager = null;
    }
  }

  private void attachTextureView() {
    // The view is created only once and keeps the MediaPlayer reference given here, which its
    // onMeasure needs to size itself.
    if (textureView == null) {
      textureView = new SimpleTextureView(context);
      textureView.setSurfaceTextureListener(new SurfaceCallbackListener(this));
      textureView.setMediaPlayer(mediaPlayer);
    }
    // Removing the view first keeps a repeated call from adding a view that already has a parent,
    // which would throw. Index 0 puts it beneath the container's other children.
    container.removeView(textureView);
    FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    container.addView(textureView, 0, params);
  }

  private void prepare() {
    // The screen stays on from here until PlayerCompletionListener clears the flag.
    container.setKeepScreenOn(true);
    // All listeners are registered before the data source and prepareAsync, so no early callback
    // is missed.
    mediaPlayer.setOnPreparedListener(onPreparedListener);
    mediaPlayer.setOnCompletionListener(onCompletionListener);
    mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
    mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    mediaPlayer.setOnErrorListener(onErrorListener);
    mediaPlayer.setOnInfoListener(onInfoListener);
    mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);

    try {
      // A non-empty asset name takes precedence over the uri. The asset descriptor is closed once
      // setDataSource returns or throws.
      if (!TextUtils.isEmpty(assetName)) {
        AssetFileDescriptor afd = context.getAssets().openFd(assetName);
        try {
          mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
          afd.close();
        }
      } else {
        mediaPlayer.setDataSource(context, Uri.parse(uri));
      }
      mediaPlayer.setScreenOnWhilePlaying(true);
      // Preparation continues asynchronously in PlayerPreparedListener. State 1 (logged as
      // preparing) is set only after prepareAsync returns without throwing.
      mediaPlayer.prepareAsync();
      state = 1;
      SplashLogger.logDebug("STATE_PREPARING");
    } catch (IOException e) {
      e.printStackTrace();
      SplashLogger.logError("打开播放器发生错误" + e.getMessage());
      // Reported as a player error from the main looper, so a listener set right after start()
      // is told too.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override public void run() {
          onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
      });
    }
  }

  /**
   * Field initializers run before the constructor body, so these adapters already exist by the
   * time start() reaches prepare().
   */
  private MediaPlayer.OnPreparedListener onPreparedListener = new PlayerPreparedListener(this);
  private MediaPlayer.OnCompletionListener onCompletionListener = new PlayerCompletionListener(this);
  private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new PlayerBufferingListener(this);
  private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new PlayerSeekListener(this);
  private MediaPlayer.OnErrorListener onErrorListener = new PlayerErrorListener(this);
  private MediaPlayer.OnInfoListener onInfoListener = new PlayerInfoListener(this);
  private MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new PlayerVideoSizeListener(this);

  /*
   * 当前的播放状态
   * */
  int state = 0;

  public int getBufferPercentage() {
    return bufferPercentage;
  }

  /**
   * Returns 0 when no player exists, for example before start or after release.
   */
  public long getCurrentPosition() {
    if (mediaPlayer != null) {
      return mediaPlayer.getCurrentPosition();
    }
    return 0;
  }

  public int getCurrentState() {
    return state;
  }

  public long getDuration() {
    return (mediaPlayer != null) ? mediaPlayer.getDuration() : 0;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    SplashLogger.logDebug("onAttachedToWindow");
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    SplashLogger.logDebug("onDetachedFromWindow");
    // Detaching frees the player, surface and texture, so a re-attached view must go through
    // start() again from state 0.
    reset();
  }

  @Override public View getView() {
    return this;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed so it never reaches default handling while this view receives key
    // events.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void pause() {
    // Only playing (3) and buffering-while-playing (5) pause the MediaPlayer, moving to 4 and 6
    // respectively. Audio focus is given up in every case.
    if (state == 3) {
      mediaPlayer.pause();
      state = 4;
      SplashLogger.logDebug("STATE_PAUSED");
    } else if (state == 5) {
      mediaPlayer.pause();
      state = 6;
      SplashLogger.logDebug("STATE_BUFFERING_PAUSED");
    }
    abandonAudioFocus();
  }

  public void reset() {
    idleState = 1001;
    release();
    Runtime.getRuntime().gc();
  }

  /**
   * Each step is guarded by a null check, so a second call skips work already done and still ends
   * in state 0.
   */
  public void release() {
    abandonAudioFocus();

    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    if (container != null) {
      container.removeView(textureView);
    }
    if (surface != null) {
      // Surface and SurfaceTexture are released only on API 14 and up, but both references are
      // cleared in any case. The next surface callback then builds them anew.
      if (Build.VERSION.SDK_INT >= 14) {
        surface.release();
      }
      surface = null;
    }
    if (surfaceTexture != null) {
      if (Build.VERSION.SDK_INT >= 14) {
        surfaceTexture.release();
      }
      surfaceTexture = null;
    }
    // State 0 is the only state in which start() does anything.
    state = 0;
  }

  @Override public void setUri(String uri) {
    setSource(uri, new HashMap<>());
  }

  /**
   * An empty or null uri is only logged, not rejected, and is still stored for prepare() to use
   * when no asset name is set.
   */
  public final void setSource(String uri, Map<String, String> headers) {
    if (uri == null || uri.length() == 0) {
      SplashLogger.logDebug("设置的视频链接不能为空");
    }
    this.uri = uri;
    this.headers = headers;
  }

  @Override public void setMediaPlayerListener(MediaPlayerListener listener) {
    this.listener = listener;
  }

  public void setAssetName(String assetName) {
    this.assetName = assetName;
  }

  /**
   * The volume is an index on the music stream, applied with no UI flags. It has no effect while
   * audioManager is null.
   */
  public void setVolume(int volume) {
    if (audioManager == null) {
      return;
    }
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
  }

  @Override public void start() {
    // In any state other than 0 this call only logs, so calling start() while paused does not
    // resume playback.
    if (state == 0) {
      createMediaPlayer();
      attachTextureView();
      requestAudioFocus();
      prepare();
    } else {
      SplashLogger.logDebug("VideoPlayer只有在mCurrentState == STATE_IDLE时才能调用start方法.");
    }
  }
}
