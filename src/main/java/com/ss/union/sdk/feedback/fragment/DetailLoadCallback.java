/*
 * Finishes a feedback-thread detail load for the detail fragment. On success the thread goes to
 * the fragment's static helpers, which update the content and then the thumb state. On error it
 * logs the code and message, hides the tools bar and toasts the server message. Both paths end by
 * dismissing the loading dialog.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.feedback.bean.FeedbackThread;

import game.union.sdk.module.common.widget.ToastHelper;

class DetailLoadCallback implements ResultCallback {
    final LGUserFeedbackDetailFragment fragment;
    /**
     * Passed unchanged to updateDetail, which decides what it means.
     */
    final boolean refreshFlag;

    DetailLoadCallback(LGUserFeedbackDetailFragment fragment, boolean refreshFlag) {
        this.fragment = fragment;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects the loader to return a FeedbackThread; any other type throws
        // ClassCastException here.
        this.onDetailLoaded((FeedbackThread) data);
    }

    @Override
    public void onError(int code, String message) {
        GameLog.logError("Feedback", "code = " + code + "---message = " + message);
        this.fragment.toolsLayout.setVisibility(View.GONE);
        ToastHelper.getInstance().showText(message);
        this.fragment.dismissLoadingDialog();
    }

    public void onDetailLoaded(FeedbackThread detail) {
        LGUserFeedbackDetailFragment.updateDetail(this.fragment, this.refreshFlag, detail);
        LGUserFeedbackDetailFragment.updateThumbState(this.fragment, detail);
        this.fragment.dismissLoadingDialog();
    }
}
