/*
 * Forwards a click to the success page's close and does nothing else.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Close on the success page closes the whole dialog.
 */
class SuccessCloseClickListener implements View.OnClickListener {
    final LGFeedbackSubmitSuccessFragment fragment;

    SuccessCloseClickListener(LGFeedbackSubmitSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
