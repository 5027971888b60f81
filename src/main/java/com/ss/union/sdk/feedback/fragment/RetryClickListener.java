/*
 * Calls the feedback page's loadData from the click, repeating the page's normal load.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Retry on the no-network card loads the page again.
 */
class RetryClickListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    RetryClickListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
