/*
 * Forwards the click to the record page's close; the listener keeps nothing but that page.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Close in the record page's header closes the whole dialog.
 */
class RecordCloseClickListener implements View.OnClickListener {
    final LGFeedbackRecordFragment fragment;

    RecordCloseClickListener(LGFeedbackRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
