/*
 * VideoPlayer implementation backed by the platform VideoView through SSVideoView, filling a
 * black-backed layout. It takes focus so VideoKeyListener can swallow the back key. It relays
 * prepared, completion and error events through three adapter classes to the MediaPlayerListener.
 * The mediaPlayer field stays null until VideoPreparedListener runs.
 */
package com.ss.union.sdk.splash_effect.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ss.union.sdk.splash_effect.MediaPlayerListener;
import com.ss.union.sdk.splash_effect.VideoPlayer;

public class VideoViewPlayer extends FrameLayout implements VideoPlayer {
  VideoView videoView;
  MediaPlayerListener listener;
  MediaPlayer mediaPlayer;
  private boolean lifecycleRegistered;

  public VideoViewPlayer(Context context) {
    this(context, null);
  }

  public VideoViewPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VideoViewPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupView(context);
  }

  private void setupView(Context context) {
    setBackgroundColor(Color.BLACK);
    videoView = new SSVideoView(context);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams.gravity = Gravity.CENTER;
    addView(videoView, layoutParams);
    setupFocus(context);
  }

  @Override public void start() {
    videoView.start();
    // Only the first call registers the lifecycle callback with the Application.
    if (!lifecycleRegistered) {
      lifecycleRegistered = true;
      registerLifecycleCallbacks();
    }
  }

  private void setupFocus(Context context) {
    // Being focusable in touch mode too lets the view hold focus on touch devices and so receive
    // key events such as back.
    setFocusable(true);
    setFocusableInTouchMode(true);
    requestFocus();
    setOnKeyListener(new VideoKeyListener(this));
  }

  public void registerLifecycleCallbacks() {
    // The callback is registered on the Application, so it receives lifecycle events for all
    // activities in the process; start() limits this to one registration per instance.
    Application application = (Application) getContext().getApplicationContext();
    application.registerActivityLifecycleCallbacks(new PlayerLifecycleCallbacks(this, application));
  }

  @Override public void pause() {
    videoView.pause();
  }

  @Override public void setUri(String uri) {
    // The string is parsed and handed to VideoView, which opens the video from it.
    videoView.setVideoURI(Uri.parse(uri));
  }

  @Override public void setMediaPlayerListener(MediaPlayerListener listener) {
    // Call this before start(): the adapters are installed on the VideoView here, and each one
    // calls the given listener without a null check.
    this.listener = listener;
    videoView.setOnPreparedListener(new VideoPreparedListener(this, listener));
    videoView.setOnCompletionListener(new VideoCompletionListener(this, listener));
    videoView.setOnErrorListener(new VideoErrorListener(this, listener));
  }

  public void setAssetName(String assetName) {
  }

  final void onPlaybackStopped() {
  }

  @Override public View getView() {
    return this;
  }
}
