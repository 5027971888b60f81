/*
 * Hides the page's unread dot before pushing a new record list page onto the same dialog, so the
 * dot is already gone when the user comes back.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * The header's record entry opens the record list; the unread dot goes, the list shows what is new.
 */
class RecordEntryListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    RecordEntryListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideRecordRedDot();
        fragment.startFragment(LGFeedbackRecordFragment.newInstance());
    }
}
