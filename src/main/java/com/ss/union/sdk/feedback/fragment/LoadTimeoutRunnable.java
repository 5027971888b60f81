/*
 * Feeds the page a made-up error message through its own handleMsg, carrying an empty
 * QuestionTypeBean. The timeout thus takes the same path as a real failed request.
 */
package com.ss.union.sdk.feedback.fragment;

import android.os.Message;

import com.ss.union.sdk.common.request.BaseRequester;
import com.ss.union.sdk.feedback.bean.QuestionTypeBean;

/**
 * No question types within 5 s: handled like a failed fetch, so the default types show.
 */
class LoadTimeoutRunnable implements Runnable {
    final LGUserFeedbackFragment fragment;

    LoadTimeoutRunnable(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handleMsg(Message.obtain(null, BaseRequester.MSG_ERROR, new QuestionTypeBean()));
    }
}
