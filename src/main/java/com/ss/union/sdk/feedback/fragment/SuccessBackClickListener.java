/*
 * Forwards a click to the success page's goBack; the listener keeps only that page.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Back on the success page returns to the feedback page.
 */
class SuccessBackClickListener implements View.OnClickListener {
    final LGFeedbackSubmitSuccessFragment fragment;

    SuccessBackClickListener(LGFeedbackSubmitSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
