/*
 * Key listener for VideoViewPlayer that consumes the back key and logs each interception. It
 * returns false for every other key so normal handling continues.
 */
package com.ss.union.sdk.splash_effect.view;

import android.view.KeyEvent;
import android.view.View;

import com.ss.union.sdk.splash_effect.SplashLogger;

class VideoKeyListener implements View.OnKeyListener {
  final VideoViewPlayer player;

  VideoKeyListener(VideoViewPlayer player) {
    this.player = player;
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) { // 做拦截处理，不让用户触发系统默认的返回，
      SplashLogger.logError("成功拦截返回键");
      return true;
    }
    return false;
  }
}
