/*
 * Calls the record page's loadData from the click, so a retry repeats the page's normal load.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Retry on the record page's no-network card loads the list again.
 */
class RecordRetryClickListener implements View.OnClickListener {
    final LGFeedbackRecordFragment fragment;

    RecordRetryClickListener(LGFeedbackRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
