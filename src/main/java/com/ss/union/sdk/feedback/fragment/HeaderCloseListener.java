/*
 * Delegates the click to the feedback page's close and does nothing else itself.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Close in the feedback page's header closes the whole dialog.
 */
class HeaderCloseListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    HeaderCloseListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
