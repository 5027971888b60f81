/*
 * Shares navigateToRecord with SuccessRecordClickListener, so the header entry and the page button
 * lead to the same place.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * The header's record entry on the success page opens the record list.
 */
class SuccessJumpRecordListener implements View.OnClickListener {
    final LGFeedbackSubmitSuccessFragment fragment;

    SuccessJumpRecordListener(LGFeedbackSubmitSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateToRecord();
    }
}
