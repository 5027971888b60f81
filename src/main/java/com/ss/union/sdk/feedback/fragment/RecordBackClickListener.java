package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Back in the record header leaves the record page through goBack.
 */
class RecordBackClickListener implements View.OnClickListener {
    final LGFeedbackRecordFragment fragment;

    RecordBackClickListener(LGFeedbackRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.goBack();
    }
}
