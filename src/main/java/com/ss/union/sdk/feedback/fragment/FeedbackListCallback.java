/*
 * Handles the list of FeedbackOption values returned for one pending feedback submission. On
 * success it joins every option's value into the item's images field and hands the item to the
 * fragment's submitter along with its message handler. On error, or on a null or empty list, it
 * removes the loading view and shows the submit failure instead, so the item is never submitted
 * from here without images.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackItem;
import com.ss.union.sdk.feedback.bean.FeedbackOption;

import java.util.List;

class FeedbackListCallback implements ResultCallback<List<FeedbackOption>> {
  final LGUserFeedbackFragment feedbackFragment;
  final FeedbackItem feedbackItem;

  FeedbackListCallback(
          final LGUserFeedbackFragment feedbackFragment,
          final FeedbackItem feedbackItem) {
    this.feedbackFragment = feedbackFragment;
    this.feedbackItem = feedbackItem;
  }

  @Override
  public void onError(int code, String msg) {
    feedbackFragment.hideLoading();//去掉 loading 视图
    feedbackFragment.showSubmitFailure();
    LGUserFeedbackFragment.trackSubmitError(feedbackFragment, code);
  }

  @Override
  public void onSuccess(List<FeedbackOption> list) {
    // Only onError tracks the error code; an empty result fails silently apart from the failure
    // view.
    if (list != null && !list.isEmpty()) {
      String[] array = new String[list.size()];
      for (int i = 0; i < list.size(); i++) {
        array[i] = list.get(i).value;
      }
      feedbackItem.images = LGUserFeedbackFragment.joinStrings(feedbackFragment, array);
      // 提交反馈信息
      feedbackFragment.feedbackSubmitter.submitFeedback(feedbackFragment.messageHandler, feedbackItem);
    } else {
      feedbackFragment.hideLoading();//去掉 loading 视图
      feedbackFragment.showSubmitFailure();
    }
  }
}
