/*
 * Forwards a click to the detail page's close, with no check of the page's state first.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Close in the detail page's header closes the whole dialog.
 */
class DetailCloseClickListener implements View.OnClickListener {
    final LGUserFeedbackDetailFragment fragment;

    DetailCloseClickListener(LGUserFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
