/*
 * Switches the window's soft input mode as focus moves. When the phone input gains focus, the
 * window resizes for the keyboard and the fragment binds its window listener. When focus moves to
 * any other view, the window returns to pan mode and the listener is released.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

class SoftInputFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
  final LGUserFeedbackFragment feedbackFragment;
  final Window window;

  SoftInputFocusListener(final LGUserFeedbackFragment feedbackFragment, final Window window) {
    this.feedbackFragment = feedbackFragment;
    this.window = window;
  }

  @Override
  public void onGlobalFocusChanged(View old, View focusView) {
    if (window == null) return;
    if (focusView == feedbackFragment.phoneInput) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      LGUserFeedbackFragment.bindWindowListener(feedbackFragment, window);
    } else {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      feedbackFragment.releaseWindowListener();
    }
  }
}
