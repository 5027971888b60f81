/*
 * Calls the detail page's loadData straight from the click, so a retry runs the same load as the
 * first one.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Retry on the detail page's no-network card loads the detail again.
 */
class DetailRetryClickListener implements View.OnClickListener {
    final LGUserFeedbackDetailFragment fragment;

    DetailRetryClickListener(LGUserFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
