/*
 * Holds the feedback page and, on click, only asks it to hide the keyboard. Unlike
 * ScrollBlankClickListener, it leaves focus as it is.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Tap on the content area: kept from the dialog's outside-tap handling; only the keyboard goes.
 */
class ContentClickListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    ContentClickListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
