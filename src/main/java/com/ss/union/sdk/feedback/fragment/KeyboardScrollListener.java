/*
 * Keeps the feedback form usable while the soft keyboard is up: on show it saves the current
 * vertical offset and scrolls to the bottom, and on hide it restores that saved offset.
 */
package com.ss.union.sdk.feedback.fragment;

import android.widget.ScrollView;

import game.union.sdk.module.common.widget.SoftKeyboardWatcher;

class KeyboardScrollListener implements SoftKeyboardWatcher.Listener {
  final LGUserFeedbackFragment feedbackFragment;
  /**
   * Offset saved at the last keyboard show; 0 before any show.
   */
  private int scrollY;

  KeyboardScrollListener(final LGUserFeedbackFragment feedbackFragment) {
    this.feedbackFragment = feedbackFragment;
    scrollY = 0;
  }

  @Override
  public void onKeyboardShow(int keyboardHeight) {
    scrollY = feedbackFragment.scrollView.getScrollY();
    feedbackFragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
  }

  @Override
  public void onKeyboardHide(int keyboardHeight) {
    feedbackFragment.scrollView.setScrollY(scrollY);
  }
}
