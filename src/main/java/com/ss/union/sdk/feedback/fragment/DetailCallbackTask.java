/*
 * Wraps a single call to the adapter's clearHighlights in a Runnable, so the clearing can be
 * posted and run later on whichever thread executes it.
 */
package com.ss.union.sdk.feedback.fragment;

import feedback.ui.FeedbackDetailAdapter;

class DetailCallbackTask implements Runnable {
  final LGUserFeedbackDetailFragment detailFragment;
  final FeedbackDetailAdapter callback;

  DetailCallbackTask(final LGUserFeedbackDetailFragment runnableFragment, final FeedbackDetailAdapter adapterPtr) {
    detailFragment = runnableFragment;
    callback = adapterPtr;
  }

  @Override
  public void run() {
    callback.clearHighlights();
  }
}
