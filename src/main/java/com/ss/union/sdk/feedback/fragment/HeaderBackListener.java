/*
 * Delegates the click to the feedback page's goBack and holds no state beyond the page it was
 * built for.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Back in the feedback page's header: the page is the dialog's first, so this closes it.
 */
class HeaderBackListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    HeaderBackListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
