/*
 * Forwards a click to the detail page's goBack; which page appears next is up to that method.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Back in the detail page's header returns to the record list.
 */
class DetailBackClickListener implements View.OnClickListener {
    final LGUserFeedbackDetailFragment fragment;

    DetailBackClickListener(LGUserFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
