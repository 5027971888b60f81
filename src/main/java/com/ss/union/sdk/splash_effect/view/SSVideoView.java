/*
 * VideoView subclass used by VideoViewPlayer whose only change is how it measures. On newer
 * platforms it keeps VideoView's own sizing, and on older ones it fills the space the parent
 * offers.
 */
package com.ss.union.sdk.splash_effect.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.widget.VideoView;

@Keep public class SSVideoView extends VideoView {

  public SSVideoView(Context context) {
    this(context, null);
  }

  public SSVideoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onMeasure(int mWidth, int mHeight) {
    // Above SDK 23 the superclass measures. At 23 and below, getDefaultSize returns the spec size
    // for EXACTLY or AT_MOST specs and the suggested minimum only for UNSPECIFIED, so the video's
    // aspect ratio is not applied.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // Android 6.0以上使用原版
      super.onMeasure(mWidth, mHeight);
    } else {
      // 旧版本按建议的最小尺寸测量
      int width = getDefaultSize(getSuggestedMinimumWidth(),mWidth);
      int height = getDefaultSize(getSuggestedMinimumHeight(),mHeight);
      setMeasuredDimension(width, height);
    }

  }
}
