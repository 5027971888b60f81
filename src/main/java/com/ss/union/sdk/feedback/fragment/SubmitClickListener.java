/*
 * Calls the page's submitFeedback on every click; any check of the entered fields is left to that
 * method.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Submit button of the feedback page.
 */
class SubmitClickListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    SubmitClickListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitFeedback();
    }
}
