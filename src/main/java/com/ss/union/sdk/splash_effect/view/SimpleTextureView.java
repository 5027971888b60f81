/*
 * TextureView that sizes itself to the video of the MediaPlayer given through setMediaPlayer. It
 * shrinks one side of the space the parent offers so the picture keeps the video's aspect ratio.
 * While the video size is still unknown it measures as 1x1 and posts ViewRelayoutRunnable for the
 * next animation frame, which requests layout and so measures again until a size appears.
 */
package com.ss.union.sdk.splash_effect.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.ss.union.sdk.splash_effect.SplashLogger;

public class SimpleTextureView extends TextureView {
  private MediaPlayer mediaPlayer;

  public SimpleTextureView(Context context) {
    this(context, null);
  }

  public SimpleTextureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setMediaPlayer(MediaPlayer player) {
    mediaPlayer = player;
  }

  @Override protected void onMeasure(int widthSpec, int heightSpec) {
    try {
      int videoWidth = mediaPlayer.getVideoWidth();
      int videoHeight = mediaPlayer.getVideoHeight();
      // 当视频宽或高为零的时候，说明视频信息还没有解析到，这时候直接等到下一帧去重设
      if (videoHeight == 0 || videoWidth == 0) {
        setMeasuredDimension(1, 1);
        postOnAnimation(new ViewRelayoutRunnable(this));
        return;
      }
      // 代表当前Texture的宽高
      int width = getDefaultSize(videoWidth, widthSpec);
      int height = getDefaultSize(videoHeight, heightSpec);
      MeasureSpec.getMode(widthSpec);
      int screenWidthSpec = MeasureSpec.getSize(widthSpec);
      MeasureSpec.getMode(heightSpec);
      int screenHeightSpec = MeasureSpec.getSize(heightSpec);
      // 需要保持原图的比例不发生变化，否则就会造成拉伸开或者压缩了
      int w = videoWidth * height;
      int h = width * videoHeight;
      if (w < h) {
        SplashLogger.logError("video too wide, correcting");
        width = w / videoHeight;
      } else if (w > h) {
        SplashLogger.logError("video too tall, correcting");
        height = h / videoWidth;
      }
      SplashLogger.logError("原始视频布局大小: " + screenWidthSpec + "," + screenHeightSpec);
      SplashLogger.logError("转换后视频布局大小: " + width + "," + height);
      setMeasuredDimension(width, height);
    } catch (Exception ex) {
      SplashLogger.logError("SimpleTextureView测量异常: " + Log.getStackTraceString(ex));
      super.onMeasure(widthSpec, heightSpec);
    }
  }
}
