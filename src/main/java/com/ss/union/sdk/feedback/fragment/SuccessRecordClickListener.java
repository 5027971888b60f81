/*
 * Calls the success page's navigateToRecord, the same method the header's record entry uses.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * The success page's "view record" button opens the record list.
 */
class SuccessRecordClickListener implements View.OnClickListener {
    final LGFeedbackSubmitSuccessFragment fragment;

    SuccessRecordClickListener(LGFeedbackSubmitSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateToRecord();
    }
}
